/*
 * Pairs a poster's details with a user's details in one response object. The fields are set and
 * read independently, and either may be null if never set.
 */
package com.example.newenergy.home.marketingtool.bean;

public class CreativePosterDetailBean {

    private PosterDetailBean posterDetail;
    private UserDetailBean userDetail;

    public PosterDetailBean getPosterDetail() {
        return posterDetail;
    }

    public void setPosterDetail(PosterDetailBean posterDetail) {
        this.posterDetail = posterDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

}
