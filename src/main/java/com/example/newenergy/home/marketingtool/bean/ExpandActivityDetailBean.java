/*
 * Two parts read side by side: detail carries the activity-wide scanCount, scanUserCount and
 * keepDataCount, and list carries the same three counts per sharer together with the sharer's name
 * and org. Both nested classes are static and hold only Strings, so each count arrives as text.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getExpandActivityDetail: the activity's totals and one page of its sharers.
 */
public class ExpandActivityDetailBean {

    private DetailBean detail;
    private List<ListBean> list;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Totals for the whole activity; since the counts are Strings, "12" + "3" joins to "123"
     * rather than adding to 15 unless both are parsed first.
     */
    public static class DetailBean {

        private String scanCount;
        private String scanUserCount;
        private String keepDataCount;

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

    /**
     * One row per sharer; it repeats DetailBean's three count names, but the two are unrelated
     * types, so code that shows either must be written for each.
     */
    public static class ListBean {

        private String shareName;
        private String shareOrg;
        private String scanCount;
        private String scanUserCount;
        private String keepDataCount;

        public String getShareName() {
            return shareName;
        }

        public void setShareName(String shareName) {
            this.shareName = shareName;
        }

        public String getShareOrg() {
            return shareOrg;
        }

        public void setShareOrg(String shareOrg) {
            this.shareOrg = shareOrg;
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
