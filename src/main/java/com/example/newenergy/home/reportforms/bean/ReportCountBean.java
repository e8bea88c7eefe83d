/*
 * Holds the report's two totals, the clue count and the order count, as Strings with plain getters
 * and setters and no parsing.
 */
package com.example.newenergy.home.reportforms.bean;

/**
 * Clue and order totals of the sales report (reportCount).
 */
public class ReportCountBean {

    private String clueCount;
    private String orderCount;

    public String getClueCount() {
        return clueCount;
    }

    public void setClueCount(String clueCount) {
        this.clueCount = clueCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
