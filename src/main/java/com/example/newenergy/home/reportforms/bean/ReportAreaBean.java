package com.example.newenergy.home.reportforms.bean;

/**
 * One area of the report filter (reportArea): a centre, province or dealer.
 */
public class ReportAreaBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
