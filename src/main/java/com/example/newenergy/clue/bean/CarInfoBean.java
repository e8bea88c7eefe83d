/*
 * A serializable record of twenty-three String properties of a vehicle, each with a plain getter
 * and setter and no validation, so any property may be null or hold any text. Because it is
 * Serializable, instances can travel in intents or bundles whole. Several properties come in code
 * and name pairs, such as vclClrCd with vclClrNm and interiorColorCd with interiorColorNm, but
 * they are set independently and nothing keeps a pair consistent.
 */
package com.example.newenergy.clue.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it and breaks reading instances serialized before the
 * change.
 */
public class CarInfoBean implements Serializable {


    private String cldSegMt;
    private String bdClsf;
    private String transForm;
    private String modlStNm;
    /**
     * Stored as text, so any arithmetic or comparison on the seat count needs parsing, and a
     * non-numeric value is accepted here.
     */
    private String seatNum;
    private String pubCd;
    private String annualMdl;
    private String bdForm;
    private String vclClrCd;
    private String disMt;
    private String transClsf;
    private String vclCd;
    private String pubNm;
    private String vclClrNm;
    private String seatForm;
    /**
     * Independent of modlStNm; setting one leaves the other unchanged.
     */
    private String modlSt;
    private String cfgtnNm;
    private String interiorColorCd;
    private String inSold;
    /**
     * Kept as an unparsed string; no date format is enforced, so consumers must handle whatever
     * text arrives.
     */
    private String renewDate;
    private String interiorColorNm;
    private String drivClsf;
    private String prodNm;


    public String getCldSegMt() {
        return cldSegMt;
    }

    public void setCldSegMt(String cldSegMt) {
        this.cldSegMt = cldSegMt;
    }

    public String getBdClsf() {
        return bdClsf;
    }

    public void setBdClsf(String bdClsf) {
        this.bdClsf = bdClsf;
    }

    public String getTransForm() {
        return transForm;
    }

    public void setTransForm(String transForm) {
        this.transForm = transForm;
    }

    public String getModlStNm() {
        return modlStNm;
    }

    public void setModlStNm(String modlStNm) {
        this.modlStNm = modlStNm;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getPubCd() {
        return pubCd;
    }

    public void setPubCd(String pubCd) {
        this.pubCd = pubCd;
    }

    public String getAnnualMdl() {
        return annualMdl;
    }

    public void setAnnualMdl(String annualMdl) {
        this.annualMdl = annualMdl;
    }

    public String getBdForm() {
        return bdForm;
    }

    public void setBdForm(String bdForm) {
        this.bdForm = bdForm;
    }

    public String getVclClrCd() {
        return vclClrCd;
    }

    public void setVclClrCd(String vclClrCd) {
        this.vclClrCd = vclClrCd;
    }

    public String getDisMt() {
        return disMt;
    }

    public void setDisMt(String disMt) {
        this.disMt = disMt;
    }

    public String getTransClsf() {
        return transClsf;
    }

    public void setTransClsf(String transClsf) {
        this.transClsf = transClsf;
    }

    public String getVclCd() {
        return vclCd;
    }

    public void setVclCd(String vclCd) {
        this.vclCd = vclCd;
    }

    public String getPubNm() {
        return pubNm;
    }

    public void setPubNm(String pubNm) {
        this.pubNm = pubNm;
    }

    public String getVclClrNm() {
        return vclClrNm;
    }

    public void setVclClrNm(String vclClrNm) {
        this.vclClrNm = vclClrNm;
    }

    public String getSeatForm() {
        return seatForm;
    }

    public void setSeatForm(String seatForm) {
        this.seatForm = seatForm;
    }

    public String getModlSt() {
        return modlSt;
    }

    public void setModlSt(String modlSt) {
        this.modlSt = modlSt;
    }

    public String getCfgtnNm() {
        return cfgtnNm;
    }

    public void setCfgtnNm(String cfgtnNm) {
        this.cfgtnNm = cfgtnNm;
    }

    public String getInteriorColorCd() {
        return interiorColorCd;
    }

    public void setInteriorColorCd(String interiorColorCd) {
        this.interiorColorCd = interiorColorCd;
    }

    /**
     * Returned as text rather than a boolean, so callers must compare strings to test it.
     */
    public String getInSold() {
        return inSold;
    }

    public void setInSold(String inSold) {
        this.inSold = inSold;
    }

    public String getRenewDate() {
        return renewDate;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public String getInteriorColorNm() {
        return interiorColorNm;
    }

    public void setInteriorColorNm(String interiorColorNm) {
        this.interiorColorNm = interiorColorNm;
    }

    public String getDrivClsf() {
        return drivClsf;
    }

    public void setDrivClsf(String drivClsf) {
        this.drivClsf = drivClsf;
    }

    public String getProdNm() {
        return prodNm;
    }

    /**
     * Like every setter here, stores the value as given, including null or an empty string.
     */
    public void setProdNm(String prodNm) {
        this.prodNm = prodNm;
    }


}
