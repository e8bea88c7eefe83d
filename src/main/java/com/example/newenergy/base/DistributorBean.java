package com.example.newenergy.base;

/**
 * The dealer number the distributor lookup answers with.
 */
public class DistributorBean {

    private String dealerno;

    public String getDealerno() {
        return dealerno;
    }

    public void setDealerno(String dealerno) {
        this.dealerno = dealerno;
    }
}
