/*
 * Holds the video channel list, each VideoChannelListBean pairing a display name with an id,
 * through plain getters and setters.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

/**
 * Answer of getVideoChannelList: the video channels (tabs).
 */
public class GetVideoChannelListBean {

    /**
     * Null until set; no sorting or filtering happens here, so the given order is kept.
     */
    private List<VideoChannelListBean> videoChannelList;

    public List<VideoChannelListBean> getVideoChannelList() {
        return videoChannelList;
    }

    public void setVideoChannelList(List<VideoChannelListBean> videoChannelList) {
        this.videoChannelList = videoChannelList;
    }

    public static class VideoChannelListBean {

        private String channelName;
        /**
         * Kept as a String; any numeric use would need the caller to parse it.
         */
        private String id;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
