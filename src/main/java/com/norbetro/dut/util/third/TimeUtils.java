package com.norbetro.dut.util.third;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The form of the server's time strings, e.g. "2019-03-01 08:30:00".
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getNowTimeString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A moment as a local clock time "HH:mm:ss". The countdowns pass a duration minus the zone's
     * raw offset, so a duration of 90 s shows "00:01:30".
     */
    public static String millis2ClockString(long millis) {
        return millis2String(millis, "HH:mm:ss");
    }

    /**
     * File modification time as "yyyy-MM-dd HH:mm".
     */
    public static String convertTimeToStr(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Distance between two times in DEFAULT_PATTERN, in the given unit (always >= 0). A time that
     * cannot be read gives 0.
     */
    public static long getTimeSpan(String time0, String time1, ConstUtils.TimeUnit unit) {
        if (time0 == null || time1 == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        try {
            long span = Math.abs(format.parse(time0).getTime() - format.parse(time1).getTime());
            return span / unit.getMillis();
        } catch (ParseException e) {
            return 0;
        }
    }
}
