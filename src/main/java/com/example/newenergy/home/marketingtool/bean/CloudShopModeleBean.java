package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * Answer of getCloudShopModuleList / getDefaultCloudShopModuleList: the cloud shop modules
 * in their order.
 */
public class CloudShopModeleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String moduleName;
        /** the module's typename in getMyCloudShopList (BANNER, HD, SP, LXWM, YYJS, LIKE, CX, FREE) */
        private String typename;
        /** "1" the shop shows the module, "0" it hides it */
        private String isShow;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
