package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (not served by any registry here): there is no push service to register an
 * alias with, so setting one does nothing.
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
