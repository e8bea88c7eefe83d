/*
 * Holder of one poster: id, image URL, title and a share flag, with getters and setters.
 */
package com.example.newenergy.home.bean;

/**
 * One poster of a poster list (hot posters, poster channel pages).
 */
public class PosterInfoListBean {

    private String id;
    private String posterImgUrl;
    private String title;
    /**
     * An int, unlike the string flags in the other holders, so a missing value stays 0.
     */
    private int isShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosterImgUrl() {
        return posterImgUrl;
    }

    public void setPosterImgUrl(String posterImgUrl) {
        this.posterImgUrl = posterImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }
}
