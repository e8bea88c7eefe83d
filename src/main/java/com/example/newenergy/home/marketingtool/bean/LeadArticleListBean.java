/*
 * Holds one headline article as string fields plus the int flag isShare; nothing is derived or
 * checked.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * One headline article of the marketing tool home.
 */
public class LeadArticleListBean {

    private String articleId;
    private String title;
    /**
     * content and intro are separate strings; neither is cut from or filled from the other here.
     */
    private String content;
    private String intro;
    private String picWap;
    private String url;
    /**
     * An int, so an absent isShare reads 0. The class gives 0 no meaning of its own, so callers
     * decide how 0 and other values are treated.
     */
    private int isShare;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicWap() {
        return picWap;
    }

    public void setPicWap(String picWap) {
        this.picWap = picWap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }
}
