/*
 * Wraps a single pubNm string with a getter and setter.
 */
package com.example.newenergy.clue.bean;

public class PubNmBean {

    private String pubNm;

    public String getPubNm() {
        return pubNm;
    }

    public void setPubNm(String pubNm) {
        this.pubNm = pubNm;
    }
}
