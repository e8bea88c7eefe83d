/*
 * Holds the dashboard counters that StatisticsAdapter turns into tiles, plus several more counters
 * it does not read. Most counters are primitive ints that read 0 when unset. appointCount,
 * memberCount, carinCount and dealCount are Strings that stay null until set. The class has only
 * getters and setters, with no logic.
 */
package com.example.newenergy.home.bean;

public class StatisticsBean {
    /**
     * A String, unlike the neighbouring int counters. StatisticsAdapter prints it by
     * concatenation, so a null value appears as the text null.
     */
    private String appointCount;
    /**
     * Read by StatisticsAdapter for tile 0. The int counters have no range checks, so negative
     * values pass through unchanged.
     */
    private int clueCount;
    private int firstFollowCount;
    private int todayFollowCount;
    private int waitApprCount;
    private int haveFollowCount;
    private int dfpCount;
    private int failCount;
    private int inviteCount;
    private int natureCount;
    private int waitDelivery;
    private int waitSupplyCar;
    private String memberCount;//新增会员
    private String carinCount;
    /**
     * Read for tile 4 in StatisticsAdapter; as a String, it is shown exactly as stored.
     */
    private String dealCount;


    public String getDealCount() {
        return dealCount;
    }

    public void setDealCount(String dealCount) {
        this.dealCount = dealCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getCarinCount() {
        return carinCount;
    }

    public void setCarinCount(String carinCount) {
        this.carinCount = carinCount;
    }

    public String getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(String  appointCount) {
        this.appointCount = appointCount;
    }

    public int getWaitSupplyCar() {
        return waitSupplyCar;
    }

    public void setWaitSupplyCar(int waitSupplyCar) {
        this.waitSupplyCar = waitSupplyCar;
    }

    public int getWaitDelivery() {
        return waitDelivery;
    }

    public void setWaitDelivery(int waitDelivery) {
        this.waitDelivery = waitDelivery;
    }

    public int getNatureCount() {
        return natureCount;
    }

    public void setNatureCount(int natureCount) {
        this.natureCount = natureCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getDfpCount() {
        return dfpCount;
    }

    public void setDfpCount(int dfpCount) {
        this.dfpCount = dfpCount;
    }

    public int getHaveFollowCount() {
        return haveFollowCount;
    }

    public void setHaveFollowCount(int haveFollowCount) {
        this.haveFollowCount = haveFollowCount;
    }

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

    public int getFirstFollowCount() {
        return firstFollowCount;
    }

    public void setFirstFollowCount(int firstFollowCount) {
        this.firstFollowCount = firstFollowCount;
    }

    public int getTodayFollowCount() {
        return todayFollowCount;
    }

    public void setTodayFollowCount(int todayFollowCount) {
        this.todayFollowCount = todayFollowCount;
    }

    public int getWaitApprCount() {
        return waitApprCount;
    }

    public void setWaitApprCount(int waitApprCount) {
        this.waitApprCount = waitApprCount;
    }
}
