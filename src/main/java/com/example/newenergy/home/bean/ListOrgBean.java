/*
 * Plain holder of six string fields with getters and setters: id, deptId, dealerId, name,
 * dealerName and username. Every id is a String, so ids are compared as text rather than as
 * numbers.
 */
package com.example.newenergy.home.bean;

/**
 * One org or person clues can be handed to (getListOrg).
 */
public class ListOrgBean {

    private String id;
    private String deptId;
    private String dealerId;
    private String name;
    private String dealerName;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
