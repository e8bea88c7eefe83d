package com.example.newenergy.home.bean;

/**
 * Answer of getQR (not wrapped in BaseBean): code 0 means success; url and ksUrl are the
 * texts drawn as QR codes, id is the invitation code.
 */
public class QRimage {

    private int code;
    private String url;
    private String ksUrl;
    private String id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKsUrl() {
        return ksUrl;
    }

    public void setKsUrl(String ksUrl) {
        this.ksUrl = ksUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
