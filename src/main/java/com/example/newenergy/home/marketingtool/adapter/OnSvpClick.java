/*
 * Callback for a tap on an in-store activity, giving its position and data.
 */
package com.example.newenergy.home.marketingtool.adapter;

import com.example.newenergy.home.marketingtool.bean.InStoreActivitiesBean;

public interface OnSvpClick {
    void onClick(int position, InStoreActivitiesBean datas);
}
