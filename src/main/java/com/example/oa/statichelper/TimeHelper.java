package com.example.oa.statichelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and day counts of the form fields.
 */
public class TimeHelper {

    /**
     * Picked date-time to the minute, for example "2017-08-05 14:30".
     */
    public static String date2String(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    public static Calendar date2calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Calendar days from begin to end, counting both ends: the same day gives 1.
     */
    public static int daysBetween(Date begin, Date end) {
        Calendar b = date2calendar(begin);
        Calendar e = date2calendar(end);
        clearTime(b);
        clearTime(e);
        long days = (e.getTimeInMillis() - b.getTimeInMillis() + 12L * 3600 * 1000) / (24L * 3600 * 1000);
        return (int) days + 1;
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Epoch milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String normalTimeHMS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
