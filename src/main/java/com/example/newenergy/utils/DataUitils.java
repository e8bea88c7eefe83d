package com.example.newenergy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DataUitils {

    /** Yesterday at this time. */
    public static Date getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /** A date as the server sends it (milliseconds or text), as yyyy-MM-dd; other text is shown as it is. */
    public static String getTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            return stampToDate(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return time.length() > 10 ? time.substring(0, 10) : time;
        }
    }

    /** Days in the current month. */
    public static int getDaysByMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 1 when first is later than second, 2 when earlier, 3 when equal, 0 when either can't be read. */
    public static int timeCompare(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            int compared = format.parse(first).compareTo(format.parse(second));
            return compared > 0 ? 1 : compared < 0 ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String stampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getTimeStame() {
        return String.valueOf(System.currentTimeMillis());
    }
}
