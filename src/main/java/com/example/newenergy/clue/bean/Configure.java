/*
 * Holds two string properties, cfgtnNm and transClsf, exposed through plain getters and setters.
 */
package com.example.newenergy.clue.bean;

public class Configure {

    /**
     * Neither field is checked or converted.
     */
    private String cfgtnNm;
    private String transClsf;

    public String getCfgtnNm() {
        return cfgtnNm;
    }

    public void setCfgtnNm(String cfgtnNm) {
        this.cfgtnNm = cfgtnNm;
    }

    public String getTransClsf() {
        return transClsf;
    }

    public void setTransClsf(String transClsf) {
        this.transClsf = transClsf;
    }
}
