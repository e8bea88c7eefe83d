/*
 * Collects one booking request: userName and userPhone, carCode and carName, buyAddress, scPhone
 * and the source clueFrom. No field is checked here.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Body of saveAppointmentInto (a test drive booking); clueFrom 5 is the cloud shop.
 */
public class RequestSaveAppointmentInto {

    private String userName;
    /**
     * userPhone and scPhone are separate strings; neither is copied into the other.
     */
    private String userPhone;
    /**
     * carCode and carName are set independently, and nothing keeps them matched.
     */
    private String carCode;
    private String carName;
    private String buyAddress;
    private String scPhone;
    /**
     * An int, so leaving clueFrom unset keeps 0, not 5. A cloud shop booking must call
     * setClueFrom(5) explicitly.
     */
    private int clueFrom;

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

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getBuyAddress() {
        return buyAddress;
    }

    public void setBuyAddress(String buyAddress) {
        this.buyAddress = buyAddress;
    }

    public String getScPhone() {
        return scPhone;
    }

    public void setScPhone(String scPhone) {
        this.scPhone = scPhone;
    }

    public int getClueFrom() {
        return clueFrom;
    }

    public void setClueFrom(int clueFrom) {
        this.clueFrom = clueFrom;
    }
}
