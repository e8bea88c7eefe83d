/*
 * Holds a province's name and its cities, with each city reduced to a name in the nested
 * CityListBean. The list is whatever was set, so it is null until then and may be empty.
 */
package com.example.newenergy.order.bean;

import java.util.List;

/**
 * A province and its cities (getPCList).
 */
public class PCityBean {

    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
