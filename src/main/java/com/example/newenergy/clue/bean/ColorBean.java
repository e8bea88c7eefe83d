/*
 * Holds two string properties, vclClrNm and vclClrCd, with plain getters and setters.
 */
package com.example.newenergy.clue.bean;

public class ColorBean {

    /**
     * Both fields start null until their setters are called.
     */
    private String vclClrNm;
    private String vclClrCd;

    public String getVclClrNm() {
        return vclClrNm;
    }

    public void setVclClrNm(String vclClrNm) {
        this.vclClrNm = vclClrNm;
    }

    public String getVclClrCd() {
        return vclClrCd;
    }

    public void setVclClrCd(String vclClrCd) {
        this.vclClrCd = vclClrCd;
    }
}
