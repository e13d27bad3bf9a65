package com.galmeno.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtils {
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * A millisecond time stamp in the given format.
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeInMillis));
        }
    }

    /**
     * A millisecond time stamp as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * A remaining time in milliseconds as "HH:mm:ss" (hours may pass 24); 0 or less gives
     * "00:00:00".
     */
    public static String formatTime(long millis) {
        long[] hms = toHms(millis);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hms[0], hms[1], hms[2]);
    }

    /**
     * A remaining time in milliseconds as "HH时mm分ss秒".
     */
    public static CharSequence forTimeTwo(long millis) {
        long[] hms = toHms(millis);
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", hms[0], hms[1], hms[2]);
    }

    private static long[] toHms(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return new long[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }
}
