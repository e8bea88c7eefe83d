package com.sina.weibo.sdk.utils;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's UIUtils (not served by any registry here): dp to px by the display
 * density, keeping the sign (a negative dp gives a negative px).
 */
public final class UIUtils {
    private UIUtils() {
    }

    public static int dip2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
