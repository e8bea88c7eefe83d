/*
 * Holds the fields of a login reply with plain getters and setters and no logic, so every value is
 * whatever was last set or the Java default.
 */
package com.example.newenergy.base;

public class LoginBean {

    /**
     * Field names mix snake_case and leading capitals; with no serialized-name annotations, any
     * mapper that matches keys by field name needs these exact spellings, so renaming a field
     * changes which key fills it.
     */
    private String dealername;
    /**
     * status and errcode are int, so an absent value reads as 0 rather than null; callers cannot
     * tell a missing code from a zero one.
     */
    private int status;
    private String errmsg;
    private String dealer_code;
    private String strategic_area;
    private String strategic_center;
    private String msg;
    /**
     * errmsg and msg are separate fields, as are errcode and status; each getter returns only its
     * own field and none falls back to another.
     */
    private int errcode;
    private String Act;
    private String Email;
    private String Username;
    private String Truename;
    private String Dealerno;
    private String Store;
    private String Tel;
    private String Usergroup;
    private String Openid;

    public String getDealername() {
        return dealername;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getStrategic_area() {
        return strategic_area;
    }

    public void setStrategic_area(String strategic_area) {
        this.strategic_area = strategic_area;
    }

    public String getStrategic_center() {
        return strategic_center;
    }

    public void setStrategic_center(String strategic_center) {
        this.strategic_center = strategic_center;
    }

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

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getAct() {
        return Act;
    }

    /**
     * Assigns Act without this because the parameter act differs in case and does not shadow the
     * field; the other capitalised setters rely on the same difference.
     */
    public void setAct(String act) {
        Act = act;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getDealerno() {
        return Dealerno;
    }

    public void setDealerno(String dealerno) {
        Dealerno = dealerno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getStore() {
        return Store;
    }

    public void setStore(String store) {
        Store = store;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getUsergroup() {
        return Usergroup;
    }

    public void setUsergroup(String usergroup) {
        Usergroup = usergroup;
    }

    public String getTruename() {
        return Truename;
    }

    public void setTruename(String truename) {
        Truename = truename;
    }

    public String getOpenid() {
        return Openid;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }
}
