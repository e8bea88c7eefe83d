/*
 * Holds one getExpandActivityQRCode answer: url for the QR code image and a nested DetailBean for
 * the activity. Both are plain fields with no checks. Any field the answer omits stays null, so
 * read getDetail() with a null check before its members.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Answer of getExpandActivityQRCode: the QR code image and the activity.
 */
public class ExpandActivityQRCodeBean {

    private String url;
    private DetailBean detail;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Activity description in five raw strings. Start and end times are not parsed or validated
     * here, so an empty or missing value reaches the caller unchanged.
     */
    public static class DetailBean {

        private String activityName;
        private String organizationName;
        private String startTime;
        private String endTime;
        private String address;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
