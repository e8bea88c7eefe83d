/*
 * Converts dp to pixels for the image picker by passing the call on to DensityUtil.
 */
package com.example.newenergy.imagespickers.utils;

import android.content.Context;

import com.example.newenergy.utils.DensityUtil;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
