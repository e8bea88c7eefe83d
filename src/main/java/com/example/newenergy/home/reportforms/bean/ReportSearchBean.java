package com.example.newenergy.home.reportforms.bean;

/**
 * One shop or person found by reportSearch, with count and rate ("75%"); OperatorBusinessMemberStoreListAdapter shows it.
 */
public class ReportSearchBean {

    private String name;
    private String count;
    private String percent;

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

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
