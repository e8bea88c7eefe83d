/*
 * Carries one page of overdue clues: list holds the rows and pages the number of pages. Each row
 * is a ListBean with the clue's contact, car, grade, progress and follow-up figures. The class
 * only stores values through plain getters and setters, with no checks or derived fields, so
 * whatever fills it decides every value.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

/**
 * One page of overdue clues (getExpireClueList).
 */
public class ExpireClueBean {

    /**
     * Stays null until setList is called; nothing here swaps a null for an empty list, so readers
     * must check before iterating.
     */
    private List<ListBean> list;
    /**
     * Reads as zero until set, since int fields default to zero.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * An overdue clue: the fields of ClueList plus expireDays and expireQueryType ("1".."3").
     */
    public static class ListBean {

        /**
         * A long, so identifiers beyond the int range keep their full value.
         */
        private long clueId;
        private String userName;
        private String userPhone;
        private String carName;
        private String clueGrade;
        private String progress;
        private String saleConsultant;
        private String shortname;
        /**
         * Kept as text; no parsing or time-zone handling happens in this class.
         */
        private String updateTime;
        /**
         * followCount, returnVisitDay and expireDays are primitives, so an unset value reads as 0
         * rather than null and cannot be told apart from a real zero.
         */
        private int followCount;
        private int returnVisitDay;
        private int expireDays;
        /**
         * Held as a String, so checks against it must compare text with equals rather than
         * numbers.
         */
        private String expireQueryType;

        public long getClueId() {
            return clueId;
        }

        public void setClueId(long clueId) {
            this.clueId = clueId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getClueGrade() {
            return clueGrade;
        }

        public void setClueGrade(String clueGrade) {
            this.clueGrade = clueGrade;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getSaleConsultant() {
            return saleConsultant;
        }

        public void setSaleConsultant(String saleConsultant) {
            this.saleConsultant = saleConsultant;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getReturnVisitDay() {
            return returnVisitDay;
        }

        public void setReturnVisitDay(int returnVisitDay) {
            this.returnVisitDay = returnVisitDay;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }

        public String getExpireQueryType() {
            return expireQueryType;
        }

        public void setExpireQueryType(String expireQueryType) {
            this.expireQueryType = expireQueryType;
        }
    }
}
