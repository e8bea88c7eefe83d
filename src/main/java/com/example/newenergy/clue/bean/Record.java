/*
 * Serializable holder for one follow-up record of a clue. Its fields are named after the keys in
 * the sample payload of the class comment, and each has a plain getter and setter. Identifiers are
 * primitive long and arrivalWay and followWay are primitive int, so they read as 0 rather than
 * null when never set. All times are kept as strings.
 */
package com.example.newenergy.clue.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a member changes it and breaks reading previously serialized instances.
 */
public class Record implements Serializable {
    /**
     * applyFail :
     * arrivalTime :
     * arrivalWay : 0
     * attachmentUrl :
     * clueGrade :
     * clueId : 268144531847290880
     * content : 测试1580995287
     * createTime : 1580995287
     * createUser : null
     * followTime : 1580995280
     * followWay : 1
     * id : 268144532297080832
     * leaveTime :
     * nextFollowTask :
     * otherWay : 0
     * phoneTime : 1580995280
     */

    private String applyFail;
    private String arrivalTime;
    private int arrivalWay;
    private String attachmentUrl;
    private String clueGrade;
    /**
     * clueId and id are primitive long. Sample values such as 268144531847290880 exceed the int
     * range of about 2.1 billion, so narrowing either to int would corrupt them.
     */
    private long clueId;
    private String content;
    /**
     * The sample shows createTime, followTime and phoneTime as all-digit values, but the fields
     * are plain strings, so any conversion to a time is left to the caller.
     */
    private String createTime;
    /**
     * Typed as Object, matching the null in the sample; callers must check the runtime type before
     * casting.
     */
    private Object createUser;
    private String followTime;
    private int followWay;
    private long id;
    private String leaveTime;
    private String nextFollowTask;
    /**
     * otherWay is a String although the sample shows 0, while arrivalWay and followWay are int.
     * Comparing it with those fields therefore needs a parse or a string comparison.
     */
    private String otherWay;
    private String phoneTime;

    public String getApplyFail() {
        return applyFail;
    }

    public void setApplyFail(String applyFail) {
        this.applyFail = applyFail;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getArrivalWay() {
        return arrivalWay;
    }

    public void setArrivalWay(int arrivalWay) {
        this.arrivalWay = arrivalWay;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getClueGrade() {
        return clueGrade;
    }

    public void setClueGrade(String clueGrade) {
        this.clueGrade = clueGrade;
    }

    public long getClueId() {
        return clueId;
    }

    public void setClueId(long clueId) {
        this.clueId = clueId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public int getFollowWay() {
        return followWay;
    }

    public void setFollowWay(int followWay) {
        this.followWay = followWay;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getNextFollowTask() {
        return nextFollowTask;
    }

    public void setNextFollowTask(String nextFollowTask) {
        this.nextFollowTask = nextFollowTask;
    }

    public String getOtherWay() {
        return otherWay;
    }

    public void setOtherWay(String otherWay) {
        this.otherWay = otherWay;
    }

    public String getPhoneTime() {
        return phoneTime;
    }

    public void setPhoneTime(String phoneTime) {
        this.phoneTime = phoneTime;
    }
}
