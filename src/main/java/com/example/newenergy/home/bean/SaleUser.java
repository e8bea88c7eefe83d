/*
 * Holds three Strings, id, dealerId and username, each behind a getter and setter that store and
 * return the value unchanged; nothing checks that the fields are set or non-empty.
 */
package com.example.newenergy.home.bean;

/**
 * One sales consultant of a dealer (getSalesLis).
 */
public class SaleUser {

    private String id;
    private String dealerId;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
