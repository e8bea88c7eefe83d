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

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }
    }
}
