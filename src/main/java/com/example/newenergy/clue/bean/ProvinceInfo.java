/*
 * Models one province as a name and its cities, each City holding its own name and a list of area
 * names, forming a three-level tree.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

/**
 * A province of the province/city/area picker, read from assets/province.json.
 */
public class ProvinceInfo {

    private String name;
    /**
     * Null until set; a province with a null or empty list has no cities below it.
     */
    private List<City> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public static class City {

        private String name;
        /**
         * Area names are bare Strings, the leaves of the tree, with nothing nested below them.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
