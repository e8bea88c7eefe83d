package com.example.newenergy.home.marketingtool.bean;

/**
 * A car type of the filter grid (answer of getCarType).
 */
public class CarBean {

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
