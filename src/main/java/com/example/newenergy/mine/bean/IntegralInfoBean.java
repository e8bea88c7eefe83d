package com.example.newenergy.mine.bean;

/**
 * One entry of the points log: what it was for, the points gained or spent, and when.
 * No present code reads its fields; they are a guess for the list that will show it.
 */
public class IntegralInfoBean {

    private String remark;
    private String points;
    private String createTime;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
