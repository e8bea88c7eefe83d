package com.example.newenergy.mine.bean;

/**
 * One entry of the points log: what it was for, the points gained ("+20") or spent ("-30"), and when
 * (yyyy-MM-dd); RvIntegralAdapter shows them.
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
