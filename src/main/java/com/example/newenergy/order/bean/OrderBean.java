/*
 * Holds one page of an order listing, with that page's orders in list and the page count in pages.
 * A caller paging through results can compare the page it asked for against pages to know when to
 * stop. Both fields are plain and unchecked, so list is null and pages is 0 until set.
 */
package com.example.newenergy.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders (getOrderList(Map), queryauditActiveOrder).
 */
public class OrderBean {

    private List<ListBean> list;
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
     * One order. orderStatus 1..8; activeStatus "1".."4"; type 0 personal, 1 group;
     * tradeType 0 or 1.
     */
    public static class ListBean implements Serializable {

        /**
         * ListBean is Serializable so a single order can pass through Java serialization, for
         * example in a Bundle. OrderBean itself is not Serializable, and every field added to
         * ListBean must be serializable too.
         */
        private String id;
        private String orderNo;
        /**
         * orderStatus is an int and is compared by value, whereas activeStatus is a String and
         * must be compared with equals. Using == on it tests identity and can fail even when the
         * text matches.
         */
        private int orderStatus;
        private String activeStatus;
        /**
         * Unset, this reads 0, which is the documented personal value, so a missing type cannot be
         * told apart from a personal order; tradeType likewise reads 0.
         */
        private int type;
        private int tradeType;
        private String prodNm;
        private String cfgtnNm;
        private String vclClrNm;
        private String transClsf;
        private String extractName;
        private String companyName;
        private String roleUserName;
        /**
         * Both times are kept as text with no parsing here, in whatever format they were received.
         */
        private String orderTime;
        private String extractTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public String getProdNm() {
            return prodNm;
        }

        public void setProdNm(String prodNm) {
            this.prodNm = prodNm;
        }

        public String getCfgtnNm() {
            return cfgtnNm;
        }

        public void setCfgtnNm(String cfgtnNm) {
            this.cfgtnNm = cfgtnNm;
        }

        public String getVclClrNm() {
            return vclClrNm;
        }

        public void setVclClrNm(String vclClrNm) {
            this.vclClrNm = vclClrNm;
        }

        public String getTransClsf() {
            return transClsf;
        }

        public void setTransClsf(String transClsf) {
            this.transClsf = transClsf;
        }

        public String getExtractName() {
            return extractName;
        }

        public void setExtractName(String extractName) {
            this.extractName = extractName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRoleUserName() {
            return roleUserName;
        }

        public void setRoleUserName(String roleUserName) {
            this.roleUserName = roleUserName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getExtractTime() {
            return extractTime;
        }

        public void setExtractTime(String extractTime) {
            this.extractTime = extractTime;
        }
    }
}
