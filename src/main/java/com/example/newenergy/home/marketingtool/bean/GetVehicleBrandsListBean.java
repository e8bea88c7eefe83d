/*
 * Wraps the getVehicleBrandsList answer as a list of BrandListBean; getBrandList returns the
 * stored list itself, or null if it is absent.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getVehicleBrandsList.
 */
public class GetVehicleBrandsListBean {

    private List<BrandListBean> brandList;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }
}
