/*
 * Request body of two ints, deptType and type. Both default to 0 when not set, so an unset field
 * holds 0.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Body of queryLike.
 */
public class RequestQueryLike {

    private int deptType;
    private int type;

    public int getDeptType() {
        return deptType;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
