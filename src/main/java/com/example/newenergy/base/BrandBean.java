/*
 * Plain holder for one brand record: its brand, title, remark, logo, and the id, secret and key
 * values of the QQ, WX, SINA and UMENG services. Every accessor only stores or returns its field,
 * with no check or default, so any field that was never set stays null.
 */
package com.example.newenergy.base;

/**
 * The brand the logged-in user sells, with the share platforms' keys.
 */
public class BrandBean {

    /**
     * The service values come as ID, SECRET or KEY strings per service, and the class keeps each
     * one as given without checking it.
     */
    private String QQ_APP_SECRET;
    private String WX_APP_ID;
    private String remark;
    private String SINA_APP_ID;
    private String SINA_KEY;
    private String title;
    /**
     * UMENG has a single key here, while QQ and WX each have an id and a secret, and SINA has an
     * id and a key.
     */
    private String UMENG_KEY;
    private String QQ_APP_ID;
    private String WX_APP_SECRET;
    /**
     * Kept as a plain string; nothing here loads or checks it.
     */
    private String logo;
    /**
     * brand and title are separate fields that the class does not relate to each other.
     */
    private String brand;

    public String getQQ_APP_SECRET() {
        return QQ_APP_SECRET;
    }

    public void setQQ_APP_SECRET(String QQ_APP_SECRET) {
        this.QQ_APP_SECRET = QQ_APP_SECRET;
    }

    public String getWX_APP_ID() {
        return WX_APP_ID;
    }

    public void setWX_APP_ID(String WX_APP_ID) {
        this.WX_APP_ID = WX_APP_ID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSINA_APP_ID() {
        return SINA_APP_ID;
    }

    public void setSINA_APP_ID(String SINA_APP_ID) {
        this.SINA_APP_ID = SINA_APP_ID;
    }

    public String getSINA_KEY() {
        return SINA_KEY;
    }

    public void setSINA_KEY(String SINA_KEY) {
        this.SINA_KEY = SINA_KEY;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUMENG_KEY() {
        return UMENG_KEY;
    }

    public void setUMENG_KEY(String UMENG_KEY) {
        this.UMENG_KEY = UMENG_KEY;
    }

    public String getQQ_APP_ID() {
        return QQ_APP_ID;
    }

    public void setQQ_APP_ID(String QQ_APP_ID) {
        this.QQ_APP_ID = QQ_APP_ID;
    }

    public String getWX_APP_SECRET() {
        return WX_APP_SECRET;
    }

    public void setWX_APP_SECRET(String WX_APP_SECRET) {
        this.WX_APP_SECRET = WX_APP_SECRET;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
