package com.xuexiang.citypicker.model;

/**
 * Stand-in for the app's customised xuexiang CityPicker (no release matches; not served by any
 * registry here): one entry of the picker's list, here a car brand read by Gson from
 * {@code jiaoche/app/autohomeBrands/queryList}. The JSON keys are the field names.
 */
public class City {
    private String name;
    private String autohomeBrandId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAutohomeBrandId() {
        return autohomeBrandId;
    }

    public void setAutohomeBrandId(String autohomeBrandId) {
        this.autohomeBrandId = autohomeBrandId;
    }
}
