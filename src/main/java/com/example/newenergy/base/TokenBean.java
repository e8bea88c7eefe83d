/*
 * Carries a brand, a login user and a token as read from a response, with plain accessors.
 */
package com.example.newenergy.base;

import com.google.gson.annotations.SerializedName;

public class TokenBean {

    private BrandBean brand;
    private LoginUserBean loginUser;

    /**
     * The JSON key contains hyphens, which no Java field can, so Gson maps it onto xauthortoken
     * through this annotation.
     */
    @SerializedName("x-author-token")
    private String xauthortoken;

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUserBean loginUser) {
        this.loginUser = loginUser;
    }

    public String getXauthortoken() {
        return xauthortoken;
    }

    public void setXauthortoken(String xauthortoken) {
        this.xauthortoken = xauthortoken;
    }
}
