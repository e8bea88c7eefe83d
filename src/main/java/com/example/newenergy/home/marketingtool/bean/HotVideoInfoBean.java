/*
 * Wraps one page of getHotVideoInfoList as a VideoInfoListBean list. The getter and setter share
 * the same list instance, which is null when absent.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getHotVideoInfoList: one page of videos.
 */
public class HotVideoInfoBean {

    private List<VideoInfoListBean> videoInfoList;

    public List<VideoInfoListBean> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfoListBean> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }
}
