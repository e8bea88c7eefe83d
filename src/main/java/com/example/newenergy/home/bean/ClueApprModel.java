/*
 * Holds one clue record for display. It carries customer name and phone, car, sales consultant,
 * timestamps kept as strings, status and grade, three levels of source, and day and follow-up
 * counters. It has no logic; every field is read and written through a plain getter and setter
 * pair.
 */
package com.example.newenergy.home.bean;

public class ClueApprModel {
    /**
     * A boxed Long, so it is null until set rather than 0.
     */
    private Long clueId;
    private String userName;
    private String userPhone;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String updateTime;
    private String createTime;
    private String carName;
    /**
     * A primitive long, unlike clueId, so an unset value reads as 0 rather than null.
     */
    private long saleConsultantId;
    private String saleConsultant;
    /**
     * The Integer counters and status are null when unset. Assigning such a getter result to an
     * int then throws NullPointerException.
     */
    private Integer returnVisitDay;
    private Integer followCount;
    private Integer clueStatus;
    /**
     * Progress and grade are free strings rather than enums, so any value is accepted.
     */
    private String progress;
    private String clueGrade;
    /**
     * The three source fields are independent strings. Nothing here requires a lower level to be
     * set only when the one above it is set.
     */
    private String clueSourceOne;
    private String clueSourceTwo;
    private String clueSourceThree;
    private Integer waitDays;

    public Long getClueId() {
        return clueId;
    }

    public void setClueId(Long clueId) {
        this.clueId = clueId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public long getSaleConsultantId() {
        return saleConsultantId;
    }

    public void setSaleConsultantId(long saleConsultantId) {
        this.saleConsultantId = saleConsultantId;
    }

    public String getSaleConsultant() {
        return saleConsultant;
    }

    public void setSaleConsultant(String saleConsultant) {
        this.saleConsultant = saleConsultant;
    }

    public Integer getReturnVisitDay() {
        return returnVisitDay;
    }

    public void setReturnVisitDay(Integer returnVisitDay) {
        this.returnVisitDay = returnVisitDay;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public Integer getClueStatus() {
        return clueStatus;
    }

    public void setClueStatus(Integer clueStatus) {
        this.clueStatus = clueStatus;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getClueGrade() {
        return clueGrade;
    }

    public void setClueGrade(String clueGrade) {
        this.clueGrade = clueGrade;
    }

    public String getClueSourceOne() {
        return clueSourceOne;
    }

    public void setClueSourceOne(String clueSourceOne) {
        this.clueSourceOne = clueSourceOne;
    }

    public String getClueSourceTwo() {
        return clueSourceTwo;
    }

    public void setClueSourceTwo(String clueSourceTwo) {
        this.clueSourceTwo = clueSourceTwo;
    }

    public String getClueSourceThree() {
        return clueSourceThree;
    }

    public void setClueSourceThree(String clueSourceThree) {
        this.clueSourceThree = clueSourceThree;
    }

    public Integer getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(Integer waitDays) {
        this.waitDays = waitDays;
    }
}
