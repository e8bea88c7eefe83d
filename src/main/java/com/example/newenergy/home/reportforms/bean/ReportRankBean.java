package com.example.newenergy.home.reportforms.bean;

/**
 * One row of the sales report's ranking header (reportRank): a consultant and his count; SellReportformsHeadAdapter shows it.
 */
public class ReportRankBean {

    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
