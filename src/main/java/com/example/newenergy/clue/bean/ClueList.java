/*
 * Flat data holder for one row of a clue list. It carries the clue id, customer name and phone,
 * car, grade, status codes, follow count, consultant, times, deal figures and a failure reason,
 * plus a checked flag. Each accessor only reads or writes its field, with no validation or
 * conversion.
 */
package com.example.newenergy.clue.bean;

public class ClueList {

    /**
     * The clue id is a long, while the consultant id below is held as a string.
     */
    private long clueId;
    private String userName;
    private String userPhone;
    private String carName;
    private String clueGrade;
    /**
     * Both clueStatus and state are plain ints, and this class does not relate the two.
     */
    private int clueStatus;//"线索状态"
    /**
     * followCount and returnVisitDay default to 0 when absent.
     */
    private int followCount;
    private String progress;
    private int returnVisitDay;
    private String saleConsultant;
    private String saleConsultantId;
    private String updateTime;
    /**
     * Money-like values such as downPayment are strings, so no numeric parsing happens here.
     */
    private String downPayment;
    private String extractTime;
    private String buyType; // 购买方式
    private int state;//线索状态
    private String transactionPrice;//成交价格
    private String apprTime;//审批时间
    private String failReason;//失败原因

    /**
     * Defaults to false and changes only through setChecked; it sits beside the data fields.
     */
    private boolean checked;
    private String carLicenseLocation;//上牌地点
    /**
     * shortname and sign are plain strings with no checks.
     */
    private String shortname;
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getCarLicenseLocation() {
        return carLicenseLocation;
    }

    public void setCarLicenseLocation(String carLicenseLocation) {
        this.carLicenseLocation = carLicenseLocation;
    }

    /**
     * Boolean getter named in the is-form rather than get.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getApprTime() {
        return apprTime;
    }

    public void setApprTime(String apprTime) {
        this.apprTime = apprTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getClueGrade() {
        return clueGrade;
    }

    public void setClueGrade(String clueGrade) {
        this.clueGrade = clueGrade;
    }

    public long getClueId() {
        return clueId;
    }

    public void setClueId(long clueId) {
        this.clueId = clueId;
    }

    public int getClueStatus() {
        return clueStatus;
    }

    public void setClueStatus(int clueStatus) {
        this.clueStatus = clueStatus;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getReturnVisitDay() {
        return returnVisitDay;
    }

    public void setReturnVisitDay(int returnVisitDay) {
        this.returnVisitDay = returnVisitDay;
    }

    public String getSaleConsultant() {
        return saleConsultant;
    }

    public void setSaleConsultant(String saleConsultant) {
        this.saleConsultant = saleConsultant;
    }

    /**
     * Returns a string id, unlike the int consultant id in ClueInfo.
     */
    public String getSaleConsultantId() {
        return saleConsultantId;
    }

    public void setSaleConsultantId(String saleConsultantId) {
        this.saleConsultantId = saleConsultantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
