/*
 * Holds the viewMore answer: my for the current user's own place and list for the ranking rows.
 * Both are plain references, null when the answer leaves them out.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of viewMore: my rank and the ranking list.
 */
public class ResponseViewMore {

    private MyBean my;
    private List<ListBean> list;

    public MyBean getMy() {
        return my;
    }

    public void setMy(MyBean my) {
        this.my = my;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * index 0 means not ranked.
     */
    public static class MyBean {

        /**
         * An int, so an absent index reads 0 and looks the same as not ranked.
         */
        private int index;
        private String num;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * One ranking row. num is a text count, so sorting rows by it as a string would put "9" after
     * "10".
     */
    public static class ListBean {

        private int index;
        private String num;
        private String userName;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
