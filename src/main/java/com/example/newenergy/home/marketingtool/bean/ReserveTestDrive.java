package com.example.newenergy.home.marketingtool.bean;

import java.io.Serializable;

/**
 * The test drive module of a cloud shop; number is how many have booked.
 */
public class ReserveTestDrive implements Serializable {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
