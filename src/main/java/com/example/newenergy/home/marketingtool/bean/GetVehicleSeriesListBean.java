/*
 * Wraps one SeriesListBean taken from the report-forms package, so it can be set and read as a
 * single response field.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.example.newenergy.home.reportforms.bean.SeriesListBean;

public class GetVehicleSeriesListBean {



    private SeriesListBean seriesList;

    public SeriesListBean getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(SeriesListBean seriesList) {
        this.seriesList = seriesList;
    }
}
