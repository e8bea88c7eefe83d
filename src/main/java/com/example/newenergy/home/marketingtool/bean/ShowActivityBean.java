/*
 * Holds one list of activities as plain getters and setters with no logic; the outer bean only
 * wraps the list, and each entry is a ListBean. Every activity field, the counts included, is kept
 * as a String, so nothing is parsed or checked on the way in.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getExpandActivityList: one page of activities.
 */
public class ShowActivityBean {

    /**
     * Stays null unless setList runs or the parsed answer carries a list, so callers check for
     * null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One activity. type "0".."3"; activityStatus "1" pending, "2" running, "3" ended.
     */
    public static class ListBean implements Serializable {

        /**
         * ListBean implements Serializable, so one entry can travel whole in an Intent extra or a
         * Bundle; all its fields are Strings, which serialise as they are.
         */
        private String id;
        private String type;
        private String activityStatus;
        private String activityName;
        private String address;
        private String organizationName;
        /**
         * startTime and endTime are kept as raw text; no date format is parsed or enforced here,
         * so code that compares or formats them must parse them first.
         */
        private String startTime;
        private String endTime;
        private String roleType;
        private String createName;
        /**
         * scanCount, scanUserCount and keepDataCount are numbers held as text; code that adds or
         * compares them must parse first, and Integer.parseInt throws on null or non-numeric text.
         */
        private String scanCount;
        private String scanUserCount;
        private String keepDataCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getScanCount() {
            return scanCount;
        }

        public void setScanCount(String scanCount) {
            this.scanCount = scanCount;
        }

        public String getScanUserCount() {
            return scanUserCount;
        }

        public void setScanUserCount(String scanUserCount) {
            this.scanUserCount = scanUserCount;
        }

        public String getKeepDataCount() {
            return keepDataCount;
        }

        public void setKeepDataCount(String keepDataCount) {
            this.keepDataCount = keepDataCount;
        }
    }
}
