/*
 * Describes one car series by its code, name, slogan and two picture fields, all kept as Strings
 * with plain getters and setters.
 */
package com.example.newenergy.home.reportforms.bean;

/**
 * One car series of a series list.
 */
public class YbBean {

    private String seriesCode;
    private String seriesName;
    private String picDrivingPc;
    private String slogan;
    private String pic;

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * picDrivingPc and pic are two separate picture values; neither is loaded or checked here, so
     * callers choose which one to show and handle a null.
     */
    public String getPicDrivingPc() {
        return picDrivingPc;
    }

    public void setPicDrivingPc(String picDrivingPc) {
        this.picDrivingPc = picDrivingPc;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
