/*
 * Serializable, so an instance can travel inside an Intent or Bundle to another screen. Its three
 * Strings are kept unchanged, and whoever needs the coordinates must split lngLat at the comma and
 * parse both halves.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.io.Serializable;

/**
 * The "contact us" module of a cloud shop; lngLat is "lng,lat".
 */
public class ContactUsBean implements Serializable {

    private String dealerName;
    private String address;
    private String lngLat;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }
}
