package com.example.newenergy.home.marketingtool.bean;

/**
 * A car brand: code and name (the code "" with the name "全部" means all brands).
 */
public class BrandListBean {

    private String brandCode;
    private String brandName;

    public BrandListBean() {
    }

    public BrandListBean(String brandCode, String brandName) {
        this.brandCode = brandCode;
        this.brandName = brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
