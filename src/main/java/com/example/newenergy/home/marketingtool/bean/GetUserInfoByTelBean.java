/*
 * Holds the getUserInfoByTel answer as a single UserInfoBean; no field is checked or derived.
 * userInfo is null when the answer has no user object, so check getUserInfo() before reading its
 * fields.
 */
package com.example.newenergy.home.marketingtool.bean;

/**
 * Answer of getUserInfoByTel.
 */
public class GetUserInfoByTelBean {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Profile of the matched user. Every field, including id and workyear, is a String, so
     * number-like values such as the work year come through as text and must be parsed by the
     * caller before any arithmetic. Empty and null values are kept as given.
     */
    public static class UserInfoBean {

        private String id;
        private String username;
        private String usermobile;
        private String roleName;
        private String dealerName;
        private String workyear;
        private String worksign;
        private String weixinname;
        /**
         * headpic is stored as given; nothing here checks that it is a usable address.
         */
        private String headpic;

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

        public String getUsermobile() {
            return usermobile;
        }

        public void setUsermobile(String usermobile) {
            this.usermobile = usermobile;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getWorksign() {
            return worksign;
        }

        public void setWorksign(String worksign) {
            this.worksign = worksign;
        }

        public String getWeixinname() {
            return weixinname;
        }

        public void setWeixinname(String weixinname) {
            this.weixinname = weixinname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
    }
}
