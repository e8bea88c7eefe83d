/*
 * Plain holder of the three login fields; every accessor only stores or returns its value, so an
 * unset field stays null.
 */
package com.example.newenergy.base;

/**
 * What the login form sends, as the json query of getLogin.
 */
public class LoginInfo {

    private String username;
    /**
     * Held exactly as given; nothing here transforms it.
     */
    private String password;
    private String dealerno;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDealerno() {
        return dealerno;
    }

    public void setDealerno(String dealerno) {
        this.dealerno = dealerno;
    }
}
