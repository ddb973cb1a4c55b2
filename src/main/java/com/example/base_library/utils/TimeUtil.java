package com.example.base_library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 时间工具: 时间戳 (毫秒) 与文字之间的转换
 */
public class TimeUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DAY = "yyyy-MM-dd";
    /**
     * 解析文字时依次尝试的格式
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", FULL, MINUTE, DAY, "yyyy-MM"};

    private TimeUtil() {
    }

    public static TimeUtil getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final TimeUtil instance = new TimeUtil();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 文字转时间, 不能解析时返回 null
     */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            try {
                Date d = sdf.parse(t);
                if (d != null) {
                    return d;
                }
            } catch (ParseException ignored) {
            }
        }
        try {
            return new Date(Long.parseLong(t));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm
     */
    public String getDateToString(long time) {
        return format(MINUTE, time);
    }

    /**
     * 文字时间 (时间戳毫秒数, 或 yyyy-MM-dd'T'HH:mm:ss 等) 转 yyyy-MM-dd HH:mm; 不能解析时原样返回
     */
    public String getDateToString(String time) {
        Date d = parse(time);
        return d == null ? (time == null ? "" : time) : format(MINUTE, d.getTime());
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public String getDateToStrings(long time) {
        return format(FULL, time);
    }

    /**
     * 时间戳转 yyyy-MM-dd
     */
    public String getDateToStringNoHM(long time) {
        return format(DAY, time);
    }

    /**
     * 时间戳转 yyyy年MM月dd日
     */
    public String getDateToStringNoH(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public String getNowTime() {
        return format(MINUTE, System.currentTimeMillis());
    }

    /**
     * 当前时间; type "2" 只要日期 (yyyy-MM-dd), 其他同 getNowTime()
     */
    public String getNowTime(String type) {
        if ("2".equals(type)) {
            return format(DAY, System.currentTimeMillis());
        }
        return getNowTime();
    }

    /**
     * 当前年份 yyyy
     */
    public String getNowYear() {
        return format("yyyy", System.currentTimeMillis());
    }

    /**
     * 当前时间戳 (毫秒)
     */
    public long dataOne() {
        return System.currentTimeMillis();
    }

    /**
     * 文字 (yyyy-MM-dd HH:mm 等) 转时间戳 (毫秒); 不能解析时返回 0
     */
    public long dataOne(String time) {
        Date d = parse(time);
        return d == null ? 0 : d.getTime();
    }

    /**
     * 两个时间 (yyyy-MM-dd HH:mm) 相差的分钟数; 不能解析时返回 0
     */
    public long getTimeDifference(String startTime, String endTime) {
        Date s = parse(startTime);
        Date e = parse(endTime);
        if (s == null || e == null) {
            return 0;
        }
        return (e.getTime() - s.getTime()) / (60 * 1000);
    }

    /**
     * 开始到结束时间之间的每个月 (含首尾两月): 每项 startDate 为该月第一天, endDate 为该月最后一天 (yyyy-MM-dd)
     */
    public ArrayList<Map<String, Object>> getDateRange(String startTime, String endTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        Date s = parse(startTime);
        Date e = parse(endTime);
        if (s == null || e == null) {
            return list;
        }
        Calendar month = Calendar.getInstance();
        month.setTime(s);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(e);
        int lastIndex = last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH);
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= lastIndex) {
            Map<String, Object> map = new HashMap<>();
            map.put("startDate", format(DAY, month.getTimeInMillis()));
            Calendar end = (Calendar) month.clone();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            map.put("endDate", format(DAY, end.getTimeInMillis()));
            list.add(map);
            month.add(Calendar.MONTH, 1);
        }
        return list;
    }
}
