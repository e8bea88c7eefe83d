/*
 * Holds one cloud shop video entry as two plain strings, coverPic and url, kept without checks and
 * null when not supplied.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * One video of a cloud shop.
 */
public class HotVideoBean {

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
