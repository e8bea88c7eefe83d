/*
 * Collects the paging and filters of a getArticleInfoList request. The caller sets the fields it
 * needs and leaves the rest at their defaults.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Body of getArticleInfoList.
 */
public class RequestArticleInfoListBean {

    /**
     * Int fields default to 0, so pageNo, pageSize, label and isnew hold 0 unless set. String
     * fields left unset stay null.
     */
    private int pageNo;
    private int pageSize;
    private String articleTitle;
    /**
     * label and isnew are ints, so 0 is both the default and a value a caller might mean; the bean
     * cannot tell the two apart.
     */
    private int label;
    private String seriesCode;
    private int isnew;
    private String carType;
    /**
     * startDate and endDate are plain strings. No format or ordering is checked, so an end before
     * the start is kept unchanged.
     */
    private String startDate;
    private String endDate;
    /**
     * mobile is kept as given, with no format check.
     */
    private String mobile;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
