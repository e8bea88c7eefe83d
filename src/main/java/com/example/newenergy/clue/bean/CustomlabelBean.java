/*
 * Holds one label's text in value, returned exactly as set and null until assigned.
 */
package com.example.newenergy.clue.bean;

/**
 * One custom clue label (getCustomLabel).
 */
public class CustomlabelBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
