/*
 * Holds the option lists of the advanced clue filter and a request body. The flat lists are read
 * through plain getters. The lower source levels are only reachable by parent id through
 * getSecondSous and getThirdSous, which walk from a chosen first-level id down to its children.
 * ConBean, SousBean and CarBean each expose a key and a value through
 * PopDropDownListAdapter.IKeyValue, and CarBean also orders itself by name.
 */
package com.example.newenergy.clue.bean;

import com.example.newenergy.clue.adapter.PopDropDownListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Answer of clueAdvancedFilter: the options of the advanced clue filter. con: consultants;
 * firstSous: first-level sources; secondSous/thirdSous: lower levels keyed by their parent's id;
 * car: car series.
 */
public class ClueAdvancedFilterBean {

    private List<ConBean> con;
    private List<SousBean> firstSous;
    /**
     * No getter returns the whole map; lookups go through the id-taking getSecondSous, and
     * thirdSous likewise through getThirdSous.
     */
    private Map<String, List<SousBean>> secondSous;
    private Map<String, List<SousBean>> thirdSous;
    private List<CarBean> car;

    public List<ConBean> getCon() {
        return con;
    }

    public void setCon(List<ConBean> con) {
        this.con = con;
    }

    public List<SousBean> getFirstSous() {
        return firstSous;
    }

    public void setFirstSous(List<SousBean> firstSous) {
        this.firstSous = firstSous;
    }

    public void setSecondSous(Map<String, List<SousBean>> secondSous) {
        this.secondSous = secondSous;
    }

    public void setThirdSous(Map<String, List<SousBean>> thirdSous) {
        this.thirdSous = thirdSous;
    }

    public List<CarBean> getCar() {
        return car;
    }

    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    /**
     * The second-level sources under the first-level source with this id; null if none.
     */
    public List<SousBean> getSecondSous(String firstLevelId) {
        // A missing map and a missing key both give null, never an empty list. Asking for id "9"
        // when only "1" and "2" are keys returns null.
        return secondSous == null ? null : secondSous.get(firstLevelId);
    }

    /**
     * The third-level sources under the second-level source with this id; null if none.
     */
    public List<SousBean> getThirdSous(String secondLevelId) {
        return thirdSous == null ? null : thirdSous.get(secondLevelId);
    }

    /**
     * Body of the options request: page 1, size 20, sort rule 1.
     */
    public static class RequestBean {

        /**
         * These are field initialisers, so each new RequestBean starts at these values; paging
         * means calling setPageNo on it.
         */
        private int pageNo = 1;
        private int pageSize = 20;
        private int sortRule = 1;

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

        public int getSortRule() {
            return sortRule;
        }

        public void setSortRule(int sortRule) {
            this.sortRule = sortRule;
        }
    }

    /**
     * provideKey gives username and provideValue gives id, so for IKeyValue users the name is the
     * key and the id the value.
     */
    public static class ConBean implements PopDropDownListAdapter.IKeyValue {

        private String id;
        private String username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String provideKey() {
            return username;
        }

        @Override
        public Object provideValue() {
            return id;
        }
    }

    /**
     * Same key and value split for sources: channelName is the key and id the value.
     */
    public static class SousBean implements PopDropDownListAdapter.IKeyValue {

        private String id;
        private String channelName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        @Override
        public String provideKey() {
            return channelName;
        }

        @Override
        public Object provideValue() {
            return id;
        }
    }

    /**
     * Key is seriesName and value is seriesCode; sorting uses only the name.
     */
    public static class CarBean implements PopDropDownListAdapter.IKeyValue, Comparable<CarBean> {

        private String seriesCode;
        private String seriesName;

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

        @Override
        public String provideKey() {
            return seriesName;
        }

        @Override
        public Object provideValue() {
            return seriesCode;
        }

        /**
         * Series are listed by name.
         */
        @Override
        public int compareTo(CarBean o) {
            // String.valueOf turns a null name into the text "null", so comparing never throws.
            // The order is by UTF-16 code units, not locale: "A" sorts before "a", "a" before
            // "null", and Chinese names after all of them.
            return String.valueOf(seriesName).compareTo(String.valueOf(o.seriesName));
        }
    }
}
