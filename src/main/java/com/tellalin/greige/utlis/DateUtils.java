package com.tellalin.greige.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for epoch-millisecond times.
 */
public class DateUtils {

    public static String convertToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * True when date falls on the current calendar day.
     */
    public static boolean isToday(Date date) {
        return convertToString(date.getTime(), "yyyyMMdd").equals(convertToString(System.currentTimeMillis(), "yyyyMMdd"));
    }
}
