/*
 * A mutable holder for a customer's intended car and purchase details, read and written through
 * plain getters and setters. All fields but one are strings, including budget and displacement, so
 * numeric use requires parsing by the caller; the one int field defaults to 0 until set.
 */
package com.example.newenergy.clue.bean;

public class CarModel {

    private String intentionCarCode;//车型id
    private String customerBudget;//客户预算
    private String intentionCarPic;//车图片地址
    private String intentionCarName;//车名称
    private String intentionCarYear;//年款信息
    private String intentionCarCc;//排量
    private String intentionCarColor;//外观颜色
    /**
     * Unlike its neighbours this field has no label; like them it is free text with no validation.
     */
    private String intentionCarSeat;
    private String customerTags;//客户标签
    private String planTime;//计划购买时间
    private String compareCar;//选择车型可用于竞争的车型
    /**
     * Its name starts with a capital letter, unlike the other fields, and an unset value reads as
     * 0.
     */
    private int Replacement;//替换标签

    public String getIntentionCarCode() {
        return intentionCarCode;
    }

    public void setIntentionCarCode(String intentionCarCode) {
        this.intentionCarCode = intentionCarCode;
    }

    public String getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(String customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getIntentionCarPic() {
        return intentionCarPic;
    }

    public void setIntentionCarPic(String intentionCarPic) {
        this.intentionCarPic = intentionCarPic;
    }

    public String getIntentionCarName() {
        return intentionCarName;
    }

    public void setIntentionCarName(String intentionCarName) {
        this.intentionCarName = intentionCarName;
    }

    public String getIntentionCarYear() {
        return intentionCarYear;
    }

    public void setIntentionCarYear(String intentionCarYear) {
        this.intentionCarYear = intentionCarYear;
    }

    public String getIntentionCarCc() {
        return intentionCarCc;
    }

    public void setIntentionCarCc(String intentionCarCc) {
        this.intentionCarCc = intentionCarCc;
    }

    public String getIntentionCarColor() {
        return intentionCarColor;
    }

    public void setIntentionCarColor(String intentionCarColor) {
        this.intentionCarColor = intentionCarColor;
    }

    public String getIntentionCarSeat() {
        return intentionCarSeat;
    }

    public void setIntentionCarSeat(String intentionCarSeat) {
        this.intentionCarSeat = intentionCarSeat;
    }

    public String getCustomerTags() {
        return customerTags;
    }

    public void setCustomerTags(String customerTags) {
        this.customerTags = customerTags;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getCompareCar() {
        return compareCar;
    }

    public void setCompareCar(String compareCar) {
        this.compareCar = compareCar;
    }

    public int getReplacement() {
        return Replacement;
    }

    /**
     * Assigns without this because the field name differs in case from the parameter, so the two
     * do not shadow each other.
     */
    public void setReplacement(int replacement) {
        Replacement = replacement;
    }
}
