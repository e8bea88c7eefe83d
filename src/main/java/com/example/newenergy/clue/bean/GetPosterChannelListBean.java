/*
 * Holds the poster channel list, each PosterChannelListBean pairing a display name with an id,
 * through plain getters and setters.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

/**
 * Answer of getPosterChannelList: the poster channels (tabs).
 */
public class GetPosterChannelListBean {

    /**
     * Null until set; the class keeps the entries in whatever order it is given.
     */
    private List<PosterChannelListBean> posterChannelList;

    public List<PosterChannelListBean> getPosterChannelList() {
        return posterChannelList;
    }

    public void setPosterChannelList(List<PosterChannelListBean> posterChannelList) {
        this.posterChannelList = posterChannelList;
    }

    public static class PosterChannelListBean {

        private String channelName;
        /**
         * The id is a String, so it is compared and passed on as text, never as a number.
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
