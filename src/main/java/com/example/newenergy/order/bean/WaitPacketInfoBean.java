/*
 * Holds a red packet's total amount as text and a free remark, both plain fields that are null
 * until set.
 */
package com.example.newenergy.order.bean;

/**
 * The delivery red packet waiting for an order (getWaitPacketInfo).
 */
public class WaitPacketInfoBean {

    private String totalMoney;
    private String remark;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
