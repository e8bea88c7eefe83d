/*
 * Plain data holder for one feedback message: every field is a String except reply, and each
 * getter returns just what its setter last stored, with no checks or conversion.
 */
package com.example.newenergy.home.bean;

import java.util.List;

/**
 * One feedback message (getMyCallBackList, getAllCallBackList) and its replies.
 */
public class ReplyInfo {

    private String id;
    private String upId;
    private String backId;
    private String backUser;
    private String createDate;
    private String backContains;
    /**
     * Recursive: every reply has this same shape and may carry its own reply list, so messages
     * form a tree of any depth. The list stays null until setReply is called, so code walking the
     * tree must check each level for null.
     */
    private List<ReplyInfo> reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getBackUser() {
        return backUser;
    }

    public void setBackUser(String backUser) {
        this.backUser = backUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBackContains() {
        return backContains;
    }

    public void setBackContains(String backContains) {
        this.backContains = backContains;
    }

    public List<ReplyInfo> getReply() {
        return reply;
    }

    public void setReply(List<ReplyInfo> reply) {
        this.reply = reply;
    }
}
