package com.example.newenergy.base;

/**
 * The envelope every endpoint answers with: status "0" is success, msg tells what went wrong.
 */
public class BaseNoBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
