/*
 * Mutable article record for a multi-type list adapter: besides the server fields it carries
 * itemType, which getItemType hands to the adapter so it can pick a row layout per item.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One article of an article list; images are its pictures.
 */
public class ArticleListBean implements MultiItemEntity {

    private String articleId;
    private String title;
    private String origin;
    private String intro;
    private String picWap;
    private String url;
    /**
     * An int, so when the data omits it the value reads as 0.
     */
    private int isShare;
    /**
     * Stays null when absent, so readers must check before taking its size.
     */
    private List<String> images;
    /**
     * Set by the adapter that shows the item (not sent by the server).
     */
    private int itemType;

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

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Required by MultiItemEntity; it returns 0 until setItemType is called, so an item nobody
     * tagged is reported as type 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
