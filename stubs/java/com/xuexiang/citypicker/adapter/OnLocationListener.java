package com.xuexiang.citypicker.adapter;

/**
 * Stand-in for the app's customised xuexiang CityPicker (not served by any registry here): handed
 * to OnPickListener.onLocate. There is no locating here, so it is never called back.
 */
public interface OnLocationListener {
}
