/*
 * Turns a Unix timestamp in seconds, given as text, into a relative label such as 5分钟前 or 刚刚.
 * getint first strips every non-digit character. Input with no digits is returned unchanged, an
 * empty string gives an empty string, and null throws.
 */
package com.example.lovec.vintners.tool;

import java.util.regex.Pattern;

public class StandardDate {
    public static String getStandardDate(String timeStr) {
        String time;
        if (timeStr.equals("")) {
            time = "";
        } else {
            StringBuffer sb = new StringBuffer();
            String times = getint(timeStr);
            if (!times.equals("")) {
                // More than 19 digits overflow long, and parseLong then throws
                // NumberFormatException.
                long t = Long.parseLong(times);
                long time1 = System.currentTimeMillis() - (t * 1000);
                // Here time1 / 1000 is integer division, so seconds are truncated. The other units
                // divide by 1000f and round up: 90 s gives mill 90, minute 2, hour 1 and day 1.
                long mill = (long) Math.ceil(time1 / 1000);//秒前
                long minute = (long) Math.ceil(time1 / 60 / 1000f);//分钟前
                long hour = (long) Math.ceil(time1 / 60 / 60 / 1000f);//小时
                long day = (long) Math.ceil(time1 / 24 / 60 / 60 / 1000f);//天数

                // The largest unit whose value exceeds 1 wins. For example, 25 h gives day 2,
                // which yields 2天前. A timestamp in the future makes every unit 0 or less, which
                // yields 刚刚.
                if (day - 1 > 0) {
                    sb.append(day + "天");
                } else if (hour - 1 > 0) {
                    if (hour >= 24) {
                        sb.append("1天");
                    } else {
                        sb.append(hour + "小时");
                    }
                } else if (minute - 1 > 0) {
                    // minute reaches 60 only for more than 59 and at most 60 minutes, when hour is
                    // still 1, so the label is rounded to 1小时.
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

                time = sb.toString();
            } else {
                time = timeStr;
            }


        }
        return time;
    }

    /**
     * The loop rebuilds the same string one character at a time, so the result equals the
     * replaceAll output: t1500000000s gives 1500000000.
     */
    public static String getint(String args) {
        String digitList = "";
        Pattern p = Pattern.compile("[^0-9]");

        String result = p.matcher(args).replaceAll("");

        for (int i = 0; i < result.length(); i++) {
            digitList += result.substring(i, i + 1);
        }
        return digitList;
    }
}
