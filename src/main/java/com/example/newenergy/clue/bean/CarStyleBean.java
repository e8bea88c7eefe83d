/*
 * A mutable record of a car series, its brand, prices and display attributes, with a plain getter
 * and setter for each field. It mixes three kinds of field: strings, ints that read as 0 until
 * set, and Object fields that hold whatever value was assigned. Nothing here validates, converts
 * or relates fields, so, for example, seriesPriceMin may exceed seriesPriceMax, and isDelete and
 * isDisplay are plain ints, not booleans.
 */
package com.example.newenergy.clue.bean;

public class CarStyleBean {

    /**
     * A String, while autohomeSeriesId is an int; the two ids use different types and must be
     * compared accordingly.
     */
    private String autohomeBrandId;
    private int autohomeSeriesId;
    private int brandId;
    private String brandName;
    private String carType;
    private int carTypeId;
    /**
     * Typed as Object, so callers must check the runtime type before treating it as a date, number
     * or string.
     */
    private Object createtime;
    private String image;
    private String image2;
    /**
     * An int flag: an unset value and an explicit 0 read the same.
     */
    private int isDelete;
    private int isDisplay;
    private int mallCount;
    private String mallId;
    private Object newGetCarId;
    private Object nnId;
    private String py;
    /**
     * Set independently of py; nothing derives one from the other.
     */
    private String pyFirst;
    private int seriesId;
    /**
     * A separate value from seriesId; setting one does not change the other.
     */
    private int seriesId2;
    private String seriesName;
    /**
     * Prices are strings, so comparing them as text misorders numbers, for example "100" sorts
     * before "20"; parse before comparing.
     */
    private String seriesPriceMax;
    private String seriesPriceMin;
    /**
     * Defaults to 0, so records never given a sort value all tie at 0.
     */
    private int sort;
    private Object vehicleId;

    public String getAutohomeBrandId() {
        return autohomeBrandId;
    }

    public void setAutohomeBrandId(String autohomeBrandId) {
        this.autohomeBrandId = autohomeBrandId;
    }

    public int getAutohomeSeriesId() {
        return autohomeSeriesId;
    }

    public void setAutohomeSeriesId(int autohomeSeriesId) {
        this.autohomeSeriesId = autohomeSeriesId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public Object getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getMallCount() {
        return mallCount;
    }

    public void setMallCount(int mallCount) {
        this.mallCount = mallCount;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public Object getNewGetCarId() {
        return newGetCarId;
    }

    public void setNewGetCarId(Object newGetCarId) {
        this.newGetCarId = newGetCarId;
    }

    public Object getNnId() {
        return nnId;
    }

    public void setNnId(Object nnId) {
        this.nnId = nnId;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getPyFirst() {
        return pyFirst;
    }

    public void setPyFirst(String pyFirst) {
        this.pyFirst = pyFirst;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeriesId2() {
        return seriesId2;
    }

    public void setSeriesId2(int seriesId2) {
        this.seriesId2 = seriesId2;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesPriceMax() {
        return seriesPriceMax;
    }

    public void setSeriesPriceMax(String seriesPriceMax) {
        this.seriesPriceMax = seriesPriceMax;
    }

    public String getSeriesPriceMin() {
        return seriesPriceMin;
    }

    public void setSeriesPriceMin(String seriesPriceMin) {
        this.seriesPriceMin = seriesPriceMin;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getVehicleId() {
        return vehicleId;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setVehicleId(Object vehicleId) {
        this.vehicleId = vehicleId;
    }
}
