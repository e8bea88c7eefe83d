package com.elvera.monitor.see;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra buttons of the log panel, one per (label, action) pair. The app registers none.
 */
public class SeePluginLoader {

    public static List<Pair<String, Runnable>> getAppPlugins() {
        return new ArrayList<>();
    }
}
