/*
 * Holds two lists of YbBean, sun and cloud, through plain getters and setters that neither copy
 * nor null-check them.
 */
package com.example.newenergy.clue.bean;

import com.example.newenergy.home.reportforms.bean.YbBean;

import java.util.List;

public class CarChoiceBean {

    private List<YbBean> sun;
    private List<YbBean> cloud;

    public List<YbBean> getCloud() {
        return cloud;
    }

    public void setCloud(List<YbBean> cloud) {
        this.cloud = cloud;
    }

    public List<YbBean> getSun() {
        return sun;
    }

    public void setSun(List<YbBean> sun) {
        this.sun = sun;
    }
}
