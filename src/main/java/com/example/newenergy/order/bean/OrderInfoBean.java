/*
 * Holds one order record; every field has a getter and setter, with no validation or derived
 * values. Int fields read as 0 and String fields as null when unset. Four identifiers are typed
 * Object and need a type check before use. isSupplyCar is a boxed Boolean that may be null. The
 * prodCd field is exposed through accessors spelled with CD, so anything that maps by accessor
 * names sees a property called prodCD.
 */
package com.example.newenergy.order.bean;

public class OrderInfoBean {

    private String activeStatus;
    private String annualMdl;
    private String bdClsf;
    private String bdForm;
    /**
     * Typed Object, so the holder accepts any value; read it with an instanceof check rather than
     * a blind cast to a number or String.
     */
    private Object cardId;
    private String carlicenseLocation;
    /**
     * Typed Object like cardId, with the same need to check the runtime type before use.
     */
    private Object centerId;
    private String certificateCode;
    /**
     * An int code paired with the String certificateCode; no meanings for the numbers are defined
     * here.
     */
    private int certificateType;
    private String cfgtnNm;
    private String cldSegMt;
    /**
     * Typed Object, while clueIds below is a String; the two are stored separately and nothing
     * keeps them consistent.
     */
    private Object clueId;
    private String clueIds;
    private String clueOrderNo;
    private String companyName;
    /**
     * Kept as raw text with no parsing here, so any date handling is up to the caller.
     */
    private String createTime;
    private String creditCode;
    private String dealerName;
    /**
     * Text, while downPayment beside it is an int, so arithmetic that combines them needs parsing
     * first.
     */
    private String disMt;
    /**
     * An int, so it holds whole units only, and a missing value reads as 0.
     */
    private int downPayment;
    private String drivClsf;
    private String extractMobile;
    private String extractName;
    private String extractTime;
    /**
     * An int code with no meanings defined here; callers compare it against their own values.
     */
    private int extractWay;
    private int id;
    private String inSold;
    private String interiorColorCd;
    private String interiorColorNm;
    /**
     * An int flag, unlike isUpload, which is a String; test each according to its own type.
     */
    private int isCancel;
    private String mobile;
    private String modlSt;
    private String modlStNm;
    private String orderNo;
    /**
     * An int status code; 0 also results when the field was never set, so it cannot signal
     * absence.
     */
    private int orderStatus;
    private String orgId;
    private String payOrder;
    /**
     * An int code with no meanings defined in this class.
     */
    private int payType;
    /**
     * Exposed only through getProdCD and setProdCD, not through getProdCd.
     */
    private String prodCd;
    private String prodNm;
    private String pubCd;
    private String pubNm;
    private String renewDate;
    private String reserveMobile;
    /**
     * roleId, roleType and roleUserId are independent ints; nothing here checks that they belong
     * together.
     */
    private int roleId;
    private int roleType;
    private int roleUserId;
    private String roleUserName;
    private String seatForm;
    private String seatNum;
    /**
     * Typed Object like the other identifiers above, so check its type before use.
     */
    private Object strategicId;
    private int tradeType;
    private String transClsf;
    private String transForm;
    /**
     * An int code separate from tradeType; both default to 0.
     */
    private int type;
    private String vclCd;
    private String vclClrCd;
    private String vclClrNm;
    /**
     * A String rather than an int or boolean, so any check on it must compare text.
     */
    private String isUpload;
    private String promiseThumb;
    private String vin;
    /**
     * Boxed, so it has three states: true, false, and null when never set. Unboxing a null in a
     * condition throws NullPointerException.
     */
    private Boolean isSupplyCar;
    private String remark;

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getPromiseThumb() {
        return promiseThumb;
    }

    public void setPromiseThumb(String promiseThumb) {
        this.promiseThumb = promiseThumb;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the prodCd field despite the different capitalisation of the accessor name.
     */
    public String getProdCD() {
        return prodCd;
    }

    public void setProdCD(String prodCD) {
        this.prodCd = prodCD;
    }

    /**
     * May return null, so use Boolean.TRUE.equals on the result or check for null before treating
     * it as a boolean.
     */
    public Boolean getSupplyCar() {
        return isSupplyCar;
    }

    public void setSupplyCar(Boolean supplyCar) {
        // Assigns the field directly; the parameter name differs from the field, so no this is
        // needed.
        isSupplyCar = supplyCar;
    }

    public String getRoleUserName() {
        return roleUserName;
    }

    public void setRoleUserName(String roleUserName) {
        this.roleUserName = roleUserName;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAnnualMdl() {
        return annualMdl;
    }

    public void setAnnualMdl(String annualMdl) {
        this.annualMdl = annualMdl;
    }

    public String getBdClsf() {
        return bdClsf;
    }

    public void setBdClsf(String bdClsf) {
        this.bdClsf = bdClsf;
    }

    public String getBdForm() {
        return bdForm;
    }

    public void setBdForm(String bdForm) {
        this.bdForm = bdForm;
    }

    public Object getCardId() {
        return cardId;
    }

    public void setCardId(Object cardId) {
        this.cardId = cardId;
    }

    public String getCarlicenseLocation() {
        return carlicenseLocation;
    }

    public void setCarlicenseLocation(String carlicenseLocation) {
        this.carlicenseLocation = carlicenseLocation;
    }

    public Object getCenterId() {
        return centerId;
    }

    public void setCenterId(Object centerId) {
        this.centerId = centerId;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getCfgtnNm() {
        return cfgtnNm;
    }

    public void setCfgtnNm(String cfgtnNm) {
        this.cfgtnNm = cfgtnNm;
    }

    public String getCldSegMt() {
        return cldSegMt;
    }

    public void setCldSegMt(String cldSegMt) {
        this.cldSegMt = cldSegMt;
    }

    public Object getClueId() {
        return clueId;
    }

    public void setClueId(Object clueId) {
        this.clueId = clueId;
    }

    public String getClueIds() {
        return clueIds;
    }

    public void setClueIds(String clueIds) {
        this.clueIds = clueIds;
    }

    public String getClueOrderNo() {
        return clueOrderNo;
    }

    public void setClueOrderNo(String clueOrderNo) {
        this.clueOrderNo = clueOrderNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDisMt() {
        return disMt;
    }

    public void setDisMt(String disMt) {
        this.disMt = disMt;
    }

    public int getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(int downPayment) {
        this.downPayment = downPayment;
    }

    public String getDrivClsf() {
        return drivClsf;
    }

    public void setDrivClsf(String drivClsf) {
        this.drivClsf = drivClsf;
    }

    public String getExtractMobile() {
        return extractMobile;
    }

    public void setExtractMobile(String extractMobile) {
        this.extractMobile = extractMobile;
    }

    public String getExtractName() {
        return extractName;
    }

    public void setExtractName(String extractName) {
        this.extractName = extractName;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public int getExtractWay() {
        return extractWay;
    }

    public void setExtractWay(int extractWay) {
        this.extractWay = extractWay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInSold() {
        return inSold;
    }

    public void setInSold(String inSold) {
        this.inSold = inSold;
    }

    public String getInteriorColorCd() {
        return interiorColorCd;
    }

    public void setInteriorColorCd(String interiorColorCd) {
        this.interiorColorCd = interiorColorCd;
    }

    public String getInteriorColorNm() {
        return interiorColorNm;
    }

    public void setInteriorColorNm(String interiorColorNm) {
        this.interiorColorNm = interiorColorNm;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModlSt() {
        return modlSt;
    }

    public void setModlSt(String modlSt) {
        this.modlSt = modlSt;
    }

    public String getModlStNm() {
        return modlStNm;
    }

    public void setModlStNm(String modlStNm) {
        this.modlStNm = modlStNm;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getProdNm() {
        return prodNm;
    }

    public void setProdNm(String prodNm) {
        this.prodNm = prodNm;
    }

    public String getPubCd() {
        return pubCd;
    }

    public void setPubCd(String pubCd) {
        this.pubCd = pubCd;
    }

    public String getPubNm() {
        return pubNm;
    }

    public void setPubNm(String pubNm) {
        this.pubNm = pubNm;
    }

    public String getRenewDate() {
        return renewDate;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getRoleUserId() {
        return roleUserId;
    }

    public void setRoleUserId(int roleUserId) {
        this.roleUserId = roleUserId;
    }

    public String getSeatForm() {
        return seatForm;
    }

    public void setSeatForm(String seatForm) {
        this.seatForm = seatForm;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public Object getStrategicId() {
        return strategicId;
    }

    public void setStrategicId(Object strategicId) {
        this.strategicId = strategicId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getTransClsf() {
        return transClsf;
    }

    public void setTransClsf(String transClsf) {
        this.transClsf = transClsf;
    }

    public String getTransForm() {
        return transForm;
    }

    public void setTransForm(String transForm) {
        this.transForm = transForm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVclCd() {
        return vclCd;
    }

    public void setVclCd(String vclCd) {
        this.vclCd = vclCd;
    }

    public String getVclClrCd() {
        return vclClrCd;
    }

    public void setVclClrCd(String vclClrCd) {
        this.vclClrCd = vclClrCd;
    }

    public String getVclClrNm() {
        return vclClrNm;
    }

    public void setVclClrNm(String vclClrNm) {
        this.vclClrNm = vclClrNm;
    }
}
