/*
 * Serializable data holder for one clue order. It carries the order's identifiers, customer and
 * certificate details, pick-up and payment choices, status, and the staff, dealer and organisation
 * it belongs to. Each field is reached only through its own getter and setter, with no validation
 * or derived values, so whatever is set comes back unchanged. Numeric codes are boxed Long and
 * stay null until set. Times and the down payment are kept as strings in whatever form the caller
 * supplies.
 */
package com.example.newenergy.clue.bean;

import java.io.Serializable;

public class OrderModel implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay readable across builds as long as field changes are
     * compatible. Change it only when old serialized data should be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id and clueId share the same label but are separate fields. Each accessor touches only its
     * own field, so setting one never fills the other.
     */
    private String id;//线索（订单）ID
    private String clueId;//线索（订单）ID
    private String reserveMobile;//预留的电话号码
    private String clueOrderNo;//线索（订单）编号
    private Long cardId;//订单卡片ID
    private String certificateCode;//主体证照代号
    private String companyName;//客户名称
    private String creditCode;//社会统一信用代码
    private String mobile;//手机号
    /**
     * type, isCancel, extractWay, payType, certificateType, orderStatus and tradeType are
     * unexplained Long codes. Compare them with equals rather than ==, because == on boxed Long
     * values outside the cached range -128 to 127 compares references; for example, two Long
     * values of 200 can be unequal under ==.
     */
    private Long type;//提车方式
    /**
     * No date format is enforced on createTime or extractTime; the string is stored and returned
     * as given.
     */
    private String createTime;//创建时间
    private Long isCancel;
    private Long extractWay;
    /**
     * downPayment is a String, so any arithmetic needs parsing by the caller, and nothing here
     * rejects non-numeric text.
     */
    private String downPayment;
    private Long payType;
    private String extractName;//提车人名字
    private String extractMobile;
    private Long certificateType;
    private String payOrder;
    private String orderNo;
    private String carlicenseLocation;
    private String extractTime;
    private String remark;//备注
    private Long orderStatus;//线索订单状态
    private Long tradeType;
    private Long roleId;
    private Long orgId;
    /**
     * roleUserId and roleUserName are set independently; nothing keeps the id and the name
     * consistent with each other.
     */
    private Long roleUserId;//员工ID
    private String roleUserName;//员工名称
    private String dealerName; //经销商名称
    private Long roleType; //角色类型
    private Long centerId;//中心ID
    private Long strategicId; //战略ID
    private String vclCd;//车辆编码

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns null when unset. Assigning the result to a primitive long unboxes it and throws
     * NullPointerException in that case; the same holds for every Long getter here.
     */
    public Long getRoleUserId() {
        return roleUserId;
    }

    public void setRoleUserId(Long roleUserId) {
        this.roleUserId = roleUserId;
    }

    public String getRoleUserName() {
        return roleUserName;
    }

    public void setRoleUserName(String roleUserName) {
        this.roleUserName = roleUserName;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getExtractName() {
        return extractName;
    }

    public void setExtractName(String extractName) {
        this.extractName = extractName;
    }

    public String getExtractMobile() {
        return extractMobile;
    }

    public void setExtractMobile(String extractMobile) {
        this.extractMobile = extractMobile;
    }

    public Long getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(Long certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getCarlicenseLocation() {
        return carlicenseLocation;
    }

    public void setCarlicenseLocation(String carlicenseLocation) {
        this.carlicenseLocation = carlicenseLocation;
    }

    public Long getExtractWay() {
        return extractWay;
    }

    public void setExtractWay(Long extractWay) {
        this.extractWay = extractWay;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(Long isCancel) {
        this.isCancel = isCancel;
    }

    public String getClueOrderNo() {
        return clueOrderNo;
    }

    public void setClueOrderNo(String clueOrderNo) {
        this.clueOrderNo = clueOrderNo;
    }

    public Long getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Long orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getTradeType() {
        return tradeType;
    }

    public void setTradeType(Long tradeType) {
        this.tradeType = tradeType;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getRoleType() {
        return roleType;
    }

    public void setRoleType(Long roleType) {
        this.roleType = roleType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Long getStrategicId() {
        return strategicId;
    }

    public void setStrategicId(Long strategicId) {
        this.strategicId = strategicId;
    }

    public String getVclCd() {
        return vclCd;
    }

    public void setVclCd(String vclCd) {
        this.vclCd = vclCd;
    }

    /**
     * Static accessor for the serialization constant. It always returns 1 and does not depend on
     * any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
