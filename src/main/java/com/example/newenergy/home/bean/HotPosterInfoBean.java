/*
 * Holder of one poster list, which stays null until it is set or filled from an answer.
 */
package com.example.newenergy.home.bean;

import java.util.List;

/**
 * Answer of getHotPosterInfoList: one page of posters.
 */
public class HotPosterInfoBean {

    private List<PosterInfoListBean> posterInfoList;

    public List<PosterInfoListBean> getPosterInfoList() {
        return posterInfoList;
    }

    public void setPosterInfoList(List<PosterInfoListBean> posterInfoList) {
        this.posterInfoList = posterInfoList;
    }
}
