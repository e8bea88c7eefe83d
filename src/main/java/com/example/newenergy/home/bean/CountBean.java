/*
 * Holds three int counts named video, poster and article, each 0 until set; Dissemination wraps
 * one of these.
 */
package com.example.newenergy.home.bean;

public class CountBean {
    private int video;
    private int poster;
    private int article;

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getPoster() {
        return poster;
    }

    public void setPoster(int poster) {
        this.poster = poster;
    }

    public int getArticle() {
        return article;
    }

    public void setArticle(int article) {
        this.article = article;
    }
}
