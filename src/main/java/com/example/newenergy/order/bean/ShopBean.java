/*
 * Holds one shop's location text in lngLatGaode and its address text, each with a plain getter and
 * setter.
 */
package com.example.newenergy.order.bean;

public class ShopBean {

    private String lngLatGaode;
    private String address;

    public String getLngLatGaode() {
        return lngLatGaode;
    }

    public void setLngLatGaode(String lngLatGaode) {
        this.lngLatGaode = lngLatGaode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
