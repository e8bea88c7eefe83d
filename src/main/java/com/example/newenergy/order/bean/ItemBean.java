package com.example.newenergy.order.bean;

/**
 * One option of a payment list (queryList): plan, ratio, mortgage mode or term.
 */
public class ItemBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
