/*
 * Holds the list of lead articles, exposed through a getter and setter pair.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

public class ArticleBean {
    /**
     * Stays null until setLeadArticleList is called.
     */
    private List<LeadArticleListBean> leadArticleList;

    public List<LeadArticleListBean> getLeadArticleList() {
        return leadArticleList;
    }

    public void setLeadArticleList(List<LeadArticleListBean> leadArticleList) {
        this.leadArticleList = leadArticleList;
    }
}
