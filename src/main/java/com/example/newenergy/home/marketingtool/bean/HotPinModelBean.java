/*
 * Describes one best-selling car for a multi-type list. The server fields are plain strings plus
 * the int topFlag. itemType is the only local value, and getItemType reads it so the list can pick
 * the row type. No field is derived from another.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One car of the cloud shop's best sellers; topFlag 1 pins it first. Prices are texts
 * (priceSf "" means none).
 */
public class HotPinModelBean implements MultiItemEntity {

    /**
     * An int, so a missing topFlag reads 0 rather than null and cannot be told apart from an
     * explicit 0.
     */
    private int topFlag;
    private String title;
    private String detailUrl;
    /**
     * shopSmallImg and shopBigImg are two separate image strings; neither falls back to the other
     * when empty.
     */
    private String shopSmallImg;
    private String shopBigImg;
    private String label;
    /**
     * Because prices are text, a caller that needs numbers must parse them itself.
     * Double.parseDouble on an empty priceSf throws NumberFormatException, so check for emptiness
     * first.
     */
    private String priceSf;
    private String priceOld;
    private String priceLow;
    private String seriesName;
    private String slogan;
    /**
     * Set by the adapter that shows the item (not sent by the server).
     */
    private int itemType;

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getShopSmallImg() {
        return shopSmallImg;
    }

    public void setShopSmallImg(String shopSmallImg) {
        this.shopSmallImg = shopSmallImg;
    }

    public String getShopBigImg() {
        return shopBigImg;
    }

    public void setShopBigImg(String shopBigImg) {
        this.shopBigImg = shopBigImg;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPriceSf() {
        return priceSf;
    }

    public void setPriceSf(String priceSf) {
        this.priceSf = priceSf;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public String getPriceLow() {
        return priceLow;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Returns whatever setItemType stored, which is 0 until it is called, so an item never given a
     * type lands on type 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
