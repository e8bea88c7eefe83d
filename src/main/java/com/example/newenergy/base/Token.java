/*
 * Plain mutable holder for the saved login's fields. Each getter returns its field and each setter
 * stores the argument as given, with no checks or copies. Unset Strings therefore read null and
 * roleType reads 0. Nothing here loads or saves a Token; whatever fills one decides what each
 * value holds. Accessor names mirror the field names exactly, underscores and capitals included,
 * so renaming a field means renaming its getter and setter too.
 */
package com.example.newenergy.base;

/**
 * The saved login (SharedPreferencesUtils.getToken); empty values when nobody is logged in.
 */
public class Token {

    private String phone;
    private String roleName;
    private String userName;
    /**
     * The only primitive field, so a Token whose role was never set reports 0 rather than null.
     * Callers cannot tell an unset role from a real role type of 0.
     */
    private int roleType;
    private String orgId;
    private String userId;
    private String dealerName;
    private String logo;
    private String title;
    /**
     * From here down the fields keep their upper-case names verbatim, and so do their accessors:
     * WX_APP_ID, for example, is read with getWX_APP_ID and written with setWX_APP_ID.
     */
    private String UMENG_KEY;
    private String WX_APP_ID;
    private String WX_APP_SECRET;
    private String SINA_APP_ID;
    private String SINA_KEY;
    private String QQ_APP_ID;
    private String QQ_APP_SECRET;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getWX_APP_ID() {
        return WX_APP_ID;
    }

    public void setWX_APP_ID(String WX_APP_ID) {
        this.WX_APP_ID = WX_APP_ID;
    }

    public String getWX_APP_SECRET() {
        return WX_APP_SECRET;
    }

    public void setWX_APP_SECRET(String WX_APP_SECRET) {
        this.WX_APP_SECRET = WX_APP_SECRET;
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

    public String getQQ_APP_ID() {
        return QQ_APP_ID;
    }

    public void setQQ_APP_ID(String QQ_APP_ID) {
        this.QQ_APP_ID = QQ_APP_ID;
    }

    public String getQQ_APP_SECRET() {
        return QQ_APP_SECRET;
    }

    public void setQQ_APP_SECRET(String QQ_APP_SECRET) {
        this.QQ_APP_SECRET = QQ_APP_SECRET;
    }
}
