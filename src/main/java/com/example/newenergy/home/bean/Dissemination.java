/*
 * Wraps one CountBean; getCount returns null until setCount is called.
 */
package com.example.newenergy.home.bean;

public class Dissemination {

    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }
}
