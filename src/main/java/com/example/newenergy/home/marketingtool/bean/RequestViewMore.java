/*
 * Request body of three ints, deptType, queryType and type, each 0 unless set. The bean gives the
 * values no meaning, so their codes come from the caller.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Body of viewMore.
 */
public class RequestViewMore {

    private int deptType;
    private int queryType;
    private int type;

    public int getDeptType() {
        return deptType;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
