/*
 * Mutable record for one task row with a plain getter and setter per field and no logic, so any
 * rule on its values lives in the code that fills or shows it.
 */
package com.example.newenergy.home.bean;

/**
 * A sales task (getTaskInfoList) or one shop's share of it (getTaskInfodetail).
 */
public class TaskInfo {

    private String id;
    private String name;
    /**
     * leftDay and percent are ints, so a field missing from the data reads as 0 rather than null.
     */
    private int leftDay;
    private int percent;
    /**
     * comNum and targetNum are Strings and stay null until set; comparing them as amounts needs
     * parsing first.
     */
    private String comNum;
    private String targetNum;
    private String shopName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeftDay() {
        return leftDay;
    }

    public void setLeftDay(int leftDay) {
        this.leftDay = leftDay;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getComNum() {
        return comNum;
    }

    public void setComNum(String comNum) {
        this.comNum = comNum;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
