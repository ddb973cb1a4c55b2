/*
 * Time formatting helpers. getStandardDate builds the same relative label as StandardDate but
 * parses its input directly, so text that is not a number throws NumberFormatException. convert
 * formats milliseconds as yyyy-MM-dd HH:mm:ss. dayMonth takes seconds and returns the two-digit
 * day followed by the month. Both formatters use the default locale and time zone.
 */
package com.example.lovec.vintners.tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimeStr {
    public static String getStandardDate(String timeStr) {

        StringBuffer sb = new StringBuffer();
        // The input is in seconds and is scaled by 1000 below.
        long t = Long.parseLong(timeStr);
        long time = System.currentTimeMillis() - (t * 1000);
        // Units round up. With 3 h 10 min elapsed, hour is ceil(3.17) = 4 and day is 1, so the
        // label is 4小时前.
        long mill = (long) Math.ceil(time / 1000);//秒前
        long minute = (long) Math.ceil(time / 60 / 1000f);//分钟前
        long hour = (long) Math.ceil(time / 60 / 60 / 1000f);//小时
        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000f);//天数

        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (mill - 1 > 0) {
            if (mill == 60) {
                sb.append("1分钟");
            } else {
                sb.append(mill + "秒");
            }
        } else {
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * Unlike the other two methods, this takes milliseconds.
     */
    public static String convert(long mill) {
        Date date = new Date(mill);
        String strs = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strs = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strs;
    }

    /**
     * The list holds the day first and then the month: in UTC, 86400 gives 02 and 01. A null
     * argument throws when it is unboxed.
     */
    public static ArrayList<String> dayMonth(Long mill) {
        Date date = new Date(mill * 1000);

        ArrayList<String> arrayList = new ArrayList<>();
        String strs = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            strs = sdf.format(date);
            arrayList.add(strs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            strs = sdf.format(date);
            arrayList.add(strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
