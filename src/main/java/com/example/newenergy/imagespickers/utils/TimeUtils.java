/*
 * Formats epoch-millisecond timestamps as date text, with a given pattern or a fixed
 * year-month-day one, and can date a file by its last-modified time.
 */
package com.example.newenergy.imagespickers.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String TAG = "TimeUtils";

    private static final String PATTERN = "yyyy-MM-dd";

    public static String timeFormat(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(millis));
    }

    public static String formatPhotoDate(long millis) {
        return timeFormat(millis, PATTERN);
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        // A path with no existing file gets the epoch date as a fixed fallback.
        return "1970-01-01";
    }
}
