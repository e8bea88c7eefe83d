/*
 * Plain holder for the logged-in user's ids, names, phone, role and dealer name. Every accessor
 * only stores or returns its field, with no check or default.
 */
package com.example.newenergy.base;

/**
 * The logged-in user, as getToken answers.
 */
public class LoginUserBean {

    private String userPhone;
    private String roleName;
    private String userName;
    /**
     * The only int field, so when unset it reads 0, while the String fields read null.
     */
    private int roleType;
    /**
     * orgId, roleId and userId are kept as strings, not numbers, so they must be compared with
     * equals.
     */
    private String orgId;
    private String roleId;
    private String userId;
    private String dealerName;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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
}
