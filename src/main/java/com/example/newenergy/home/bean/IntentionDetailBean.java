/*
 * Holder for a sign-up detail answer: the activity's Detail, the total head count and the current
 * page of IntentionPersonBean rows. totalCount is a String, so a caller comparing it with the list
 * size has to parse it first.
 */
package com.example.newenergy.home.bean;

import com.example.newenergy.home.marketingtool.bean.IntentionPersonBean;

import java.util.List;

/**
 * Answer of getIntentionPeronDetail: the activity, its head count and one page of the people
 * who signed up.
 */
public class IntentionDetailBean {

    /**
     * Stays null until it is set or filled from an answer.
     */
    private Detail detail;
    /**
     * Counts every sign-up, not just this page; as text, "25" can sit beside a list holding only
     * the first rows.
     */
    private String totalCount;
    /**
     * One page only, so its size can be smaller than totalCount.
     */
    private List<IntentionPersonBean> list;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<IntentionPersonBean> getList() {
        return list;
    }

    public void setList(List<IntentionPersonBean> list) {
        this.list = list;
    }

    /**
     * The activity. activityStatus: "1" pending, "2" running, "3" ended.
     */
    public static class Detail {

        private String type;
        private String activityName;
        private String address;
        /**
         * Start and end times are kept as raw strings; nothing here parses them.
         */
        private String startTime;
        private String endTime;
        private String organizationName;
        private String roleType;
        private String createName;
        /**
         * Compared as text such as "2", not as a number.
         */
        private String activityStatus;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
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

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }
    }
}
