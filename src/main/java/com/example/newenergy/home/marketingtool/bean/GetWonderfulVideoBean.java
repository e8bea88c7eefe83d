/*
 * Holds the getWonderfulVideoDetail answer in two parts, userDetail and videoDetail. Each is null
 * if the answer leaves it out.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Answer of getWonderfulVideoDetail: the sharing user and the video.
 */
public class GetWonderfulVideoBean {

    /**
     * Typed as the nested UserDetailBean, which adds nothing to the top-level one, so code
     * expecting the top-level type can take it directly.
     */
    private UserDetailBean userDetail;
    private VideoDetailBean videoDetail;

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public VideoDetailBean getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(VideoDetailBean videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Same fields as the top-level UserDetailBean.
     */
    public static class UserDetailBean extends com.example.newenergy.home.marketingtool.bean.UserDetailBean {
    }

    /**
     * Video fields as raw strings. videoUrl and videoCoverUrl are passed through unchecked, so an
     * empty value reaches whatever loads the video or cover.
     */
    public static class VideoDetailBean {

        private String title;
        private String shareWord;
        private String videoUrl;
        private String videoCoverUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShareWord() {
            return shareWord;
        }

        public void setShareWord(String shareWord) {
            this.shareWord = shareWord;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }
    }
}
