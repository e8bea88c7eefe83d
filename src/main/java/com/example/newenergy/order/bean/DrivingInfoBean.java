/*
 * Holds a car's plate status, plate number, upload time and proof image, all as strings mapped
 * from the server's JSON.
 */
package com.example.newenergy.order.bean;

/**
 * A car's driving licence info (getDriverLicenseInfo); plateStatus "0", "1" or "2".
 */
public class DrivingInfoBean {

    /**
     * Stored as a string, so compare it with "0", "1" or "2" as text, not as a number.
     */
    private String plateStatus;
    private String plateNum;
    private String uploadTime;
    private String proofImg;

    public String getPlateStatus() {
        return plateStatus;
    }

    public void setPlateStatus(String plateStatus) {
        this.plateStatus = plateStatus;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getProofImg() {
        return proofImg;
    }

    public void setProofImg(String proofImg) {
        this.proofImg = proofImg;
    }
}
