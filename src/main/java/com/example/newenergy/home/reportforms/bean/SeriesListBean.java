package com.example.newenergy.home.reportforms.bean;

import java.util.List;

/**
 * Car series split in two lists (yb and tyb), as GetVehicleSeriesListBean carries them.
 */
public class SeriesListBean {

    private List<YbBean> yb;
    private List<YbBean> tyb;

    public List<YbBean> getYb() {
        return yb;
    }

    public void setYb(List<YbBean> yb) {
        this.yb = yb;
    }

    public List<YbBean> getTyb() {
        return tyb;
    }

    public void setTyb(List<YbBean> tyb) {
        this.tyb = tyb;
    }
}
