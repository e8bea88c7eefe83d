/*
 * Holds one dealer row: area, zone and dealer names, the dealer id and an int sale count. Field
 * and accessor names keep underscores, unlike the other beans.
 */
package com.example.newenergy.home.bean;

public class Dealer {

    private String area_name;
    /**
     * A primitive int, so it reads 0 when unset.
     */
    private int saleCount;
    private String dealer_name;
    private String zone_name;
    /**
     * The id is a String, so comparisons need equals rather than ==.
     */
    private String dealer_id;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }
}
