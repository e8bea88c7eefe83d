/*
 * Plain holder that the JSON answer is mapped onto; its three fields are private and are read and
 * written only through the getters and setters.
 */
package com.example.newenergy.mine.bean;

import java.util.List;

/**
 * Answer of the points server's pointLog: status 1 means success, data the entries.
 */
public class IntegralBean {

    private int status;
    private String msg;
    /**
     * Stays null if the answer has no data field.
     */
    private List<IntegralInfoBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<IntegralInfoBean> getData() {
        return data;
    }

    public void setData(List<IntegralInfoBean> data) {
        this.data = data;
    }
}
