/*
 * Holds a clueIds string and a userId string. clueIds is a single String value, not a list of ids.
 */
package com.example.newenergy.home.bean;

public class PostAssignCuleBean {
    private String clueIds;
    private String userId;

    public String getClueIds() {
        return clueIds;
    }

    public void setClueIds(String clueIds) {
        this.clueIds = clueIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
