/*
 * Carries the sharing user's profile for a poster's detail: name, role, dealer, years in the job,
 * signature and mobile, all as Strings with plain getters and setters.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * The sharing user as a poster's detail shows it.
 */
public class UserDetailBean {

    private String username;
    private String roleName;
    private String dealerName;
    /**
     * workyear is text, not a number, so it is shown as given and any arithmetic on it needs
     * parsing first.
     */
    private String workyear;
    private String worksign;
    private String usermobile;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getWorkyear() {
        return workyear;
    }

    public void setWorkyear(String workyear) {
        this.workyear = workyear;
    }

    public String getWorksign() {
        return worksign;
    }

    public void setWorksign(String worksign) {
        this.worksign = worksign;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }
}
