/*
 * One ranking entry: a sales consultant's id and name plus the ranked number, all three kept as
 * Strings.
 */
package com.example.newenergy.home.bean;

public class RankListInfo {
    private String saleConsultantId;
    private String saleConsultant;
    /**
     * The number is text, so sorting or summing it needs parsing first.
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSaleConsultantId() {
        return saleConsultantId;
    }

    public void setSaleConsultantId(String saleConsultantId) {
        this.saleConsultantId = saleConsultantId;
    }

    public String getSaleConsultant() {
        return saleConsultant;
    }

    public void setSaleConsultant(String saleConsultant) {
        this.saleConsultant = saleConsultant;
    }
}
