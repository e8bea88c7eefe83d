/*
 * Holds the channel list from the answer; getChannelList returns that same list object, or null
 * when the answer had none.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getArticleChannelList: the article channels.
 */
public class ChannelList {

    private List<ChannelBean> channelList;

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        this.channelList = channelList;
    }
}
