/*
 * Carries the fields of a clue form as one flat mutable object, plus nested carModel and
 * recordModel objects. Every getter returns its field as set and every setter stores its argument
 * with no checks. Unset Strings read null.
 */
package com.example.newenergy.clue.bean;

/**
 * Body of addClue: a new clue (or, with id, an edited one). gender 1 or 2.
 */
public class CreateClueBean {

    private String id;
    private String userName;
    private String userPhone;
    private String sparePhone;
    private String wechatNum;
    /**
     * An int, so a bean whose gender was never set carries 0, which is neither of the values 1 and
     * 2 the class comment allows.
     */
    private int gender;
    /**
     * Kept as a String, not a date type; nothing here parses or validates its format.
     */
    private String birthday;
    private String province;
    private String city;
    private String area;
    private String education;
    private String job;
    private String idCard;
    private String remark;
    private String userLabel;
    /**
     * The three source levels are separate Strings with no link between them here; nothing checks
     * that clueSourceTwo belongs under clueSourceOne.
     */
    private String clueSourceOne;
    private String clueSourceTwo;
    private String clueSourceThree;
    /**
     * Nested beans are stored and returned as the same object, so changing one after setCarModel
     * or setRecordModel also changes what this bean holds.
     */
    private CarModel carModel;
    private RecordModel recordModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSparePhone() {
        return sparePhone;
    }

    public void setSparePhone(String sparePhone) {
        this.sparePhone = sparePhone;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getClueSourceOne() {
        return clueSourceOne;
    }

    public void setClueSourceOne(String clueSourceOne) {
        this.clueSourceOne = clueSourceOne;
    }

    public String getClueSourceTwo() {
        return clueSourceTwo;
    }

    public void setClueSourceTwo(String clueSourceTwo) {
        this.clueSourceTwo = clueSourceTwo;
    }

    public String getClueSourceThree() {
        return clueSourceThree;
    }

    public void setClueSourceThree(String clueSourceThree) {
        this.clueSourceThree = clueSourceThree;
    }

    public CarModel getCarModel() {
        return carModel;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }

    public void setRecordModel(RecordModel recordModel) {
        this.recordModel = recordModel;
    }
}
