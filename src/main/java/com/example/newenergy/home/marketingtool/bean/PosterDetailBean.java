/*
 * Holds one poster's display and sharing data: image and QR code URLs, title, vehicle brand and
 * type, label, share text, an official flag and a url type. It is the poster half of
 * CreativePosterDetailBean. All fields are plain get/set pairs with no checks, so strings stay
 * null until set.
 */
package com.example.newenergy.home.marketingtool.bean;

public class PosterDetailBean {

    private String posterImgUrl;
    private String title;
    private String vehicleBrand;
    private String vehicleType;
    private String label;
    private String shareWord;
    /**
     * The only numeric field; it is 0 until set, unlike the string fields, which default to null.
     */
    private int isOfficial;
    private String qrCodeUrl;
    private String urltype;

    public String getUrltype() {
        return urltype;
    }

    public void setUrltype(String urltype) {
        this.urltype = urltype;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPosterImgUrl() {
        return posterImgUrl;
    }

    public void setPosterImgUrl(String posterImgUrl) {
        this.posterImgUrl = posterImgUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
