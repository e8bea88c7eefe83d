/*
 * Holds one page of getArticleInfoList results in articleList and the overall count in totalCount.
 * totalCount is an int and reads 0 when absent. For example, with 10 items per page and totalCount
 * 25, the third page holds the last 5.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getArticleInfoList: one page of articles and the total count.
 */
public class HeadlineArticlesBean {

    private List<ArticleListBean> articleList;
    private int totalCount;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        this.articleList = articleList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
