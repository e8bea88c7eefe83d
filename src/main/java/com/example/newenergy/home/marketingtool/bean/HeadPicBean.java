/*
 * Holds one banner entry as two plain strings, coverPic and url, stored without any check and null
 * when the answer leaves them out.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * One banner picture of a cloud shop.
 */
public class HeadPicBean {

    private String coverPic;
    private String url;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
