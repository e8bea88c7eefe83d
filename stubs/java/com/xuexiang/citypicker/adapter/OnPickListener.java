package com.xuexiang.citypicker.adapter;

import android.view.View;

import com.xuexiang.citypicker.model.City;

/**
 * Stand-in for the app's customised xuexiang CityPicker (not served by any registry here): hears a
 * pick (with the tapped row, still on screen), a cancel, and the request to locate.
 */
public interface OnPickListener {
    void onPick(int position, City data, View v);

    void onCancel();

    void onLocate(OnLocationListener locationListener);
}
