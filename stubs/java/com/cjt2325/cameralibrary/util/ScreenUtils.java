package com.cjt2325.cameralibrary.util;

import android.content.Context;

/**
 * Stand-in for CameraView's ScreenUtils (not served by any registry here): the screen's width in px.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
