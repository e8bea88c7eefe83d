/*
 * Holds one follow-up record as ten text fields set through plain getters and setters: what was
 * said, how and when the contact happened, the clue's grade, the next task and an attachment link.
 * Nothing is validated or converted here, so every time and choice stays a String in whatever
 * format the caller provides.
 */
package com.example.newenergy.clue.bean;

/**
 * The first follow-up record sent with a new clue (part of CreateClueBean).
 */
public class RecordModel {

    private String content;
    private String followWay;
    private String clueGrade;
    private String nextFollowTask;
    /**
     * followTime, arrivalTime, leaveTime and phoneTime are all Strings; no check ensures the leave
     * time comes after the arrival time.
     */
    private String followTime;
    private String arrivalTime;
    private String leaveTime;
    /**
     * Stored beside followWay, but this class does not tie the two together, so both or neither
     * may be set.
     */
    private String otherWay;
    /**
     * A single String, so one record carries at most one attachment address.
     */
    private String attachmentUrl;
    private String phoneTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFollowWay() {
        return followWay;
    }

    public void setFollowWay(String followWay) {
        this.followWay = followWay;
    }

    public String getClueGrade() {
        return clueGrade;
    }

    public void setClueGrade(String clueGrade) {
        this.clueGrade = clueGrade;
    }

    public String getNextFollowTask() {
        return nextFollowTask;
    }

    public void setNextFollowTask(String nextFollowTask) {
        this.nextFollowTask = nextFollowTask;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getOtherWay() {
        return otherWay;
    }

    public void setOtherWay(String otherWay) {
        this.otherWay = otherWay;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getPhoneTime() {
        return phoneTime;
    }

    public void setPhoneTime(String phoneTime) {
        this.phoneTime = phoneTime;
    }
}
