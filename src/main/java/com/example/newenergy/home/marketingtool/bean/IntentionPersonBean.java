/*
 * Holds one sign-up record as four plain strings, with no checks.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * One person who signed up for an activity.
 */
public class IntentionPersonBean {

    private String userName;
    /**
     * The field and its accessors all use the spelling userMoblie. Renaming it changes the
     * property name, so any mapping by field name would stop filling it.
     */
    private String userMoblie;
    private String carName;
    private String headPic;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMoblie() {
        return userMoblie;
    }

    public void setUserMoblie(String userMoblie) {
        this.userMoblie = userMoblie;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
