/*
 * Records who did an operation on an order, when, and what kind, as plain settable fields. The
 * time stays as text, and the type is an int that reads 0 when never set, which is outside the
 * documented range.
 */
package com.example.newenergy.order.bean;

/**
 * One entry of an order's operation log (getRecord); operationType 1..11.
 */
public class OperationRecordBean {

    private String userName;
    private String createTime;
    private int operationType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
