/*
 * Builds fixed lists of option entries for selection pickers: gender, time window, salary band and
 * education level. It reuses Cityinfo as a generic pair of id and label, with the label stored
 * through setCity_name. Callers get the shared object from getInstance and then call one of the
 * four list builders. Each builder makes a fresh ArrayList on every call, so changing a returned
 * list does not affect later results.
 */
package com.solnevan.utils;

import com.solnevan.entity.Cityinfo;

import java.util.ArrayList;
import java.util.List;

public class SelectDataUtils {
    public static SelectDataUtils instance;

    private synchronized void SelectDataUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SelectDataUtils getInstance() {
        if (instance == null) {
            instance = new SelectDataUtils();
        }
        return instance;
    }

    /**
     * Returns three entries with ids "0", "1" and "2", in that order: male, female, and the
     * unrestricted choice.
     */
    public List<Cityinfo> getSex() {
        Cityinfo info = null;
        List<Cityinfo> timeInfo = new ArrayList<>();
        // Each loop index hits exactly one case, so list order follows the case order. The loop
        // bound must equal the number of cases, or an entry with no id or label is added.
        for (int i = 0; i < 3; i++) {
            info = new Cityinfo();
            switch (i) {
                case 0:
                    info.setId("0");
                    info.setCity_name("男");
                    break;
                case 1:
                    info.setId("1");
                    info.setCity_name("女");
                    break;
                case 2:
                    info.setId("2");
                    info.setCity_name("不限");
                    break;
            }
            timeInfo.add(info);
        }
        return timeInfo;
    }

    /**
     * Unlike the other lists, ids here are day counts rather than positions. For example, "七天内"
     * (within seven days) has id "7" and "一个月内" has id "30". The final unrestricted entry has an
     * empty id.
     */
    public List<Cityinfo> getTime() {
        Cityinfo info = null;
        List<Cityinfo> timeInfo = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            info = new Cityinfo();
            switch (i) {
                case 0:
                    info.setId("1");
                    info.setCity_name("一天内");
                    break;
                case 1:
                    info.setId("3");
                    info.setCity_name("三天内");
                    break;
                case 2:
                    info.setId("7");
                    info.setCity_name("七天内");
                    break;
                case 3:
                    info.setId("30");
                    info.setCity_name("一个月内");
                    break;
                case 4:
                    info.setId("");
                    info.setCity_name("不限");
                    break;
            }
            timeInfo.add(info);
        }
        return timeInfo;
    }

    /**
     * Seven salary bands with position ids from "0" to "6", ordered from lowest to highest. For
     * example, id "3" labels 6001-8000.
     */
    public List<Cityinfo> getMoney() {
        Cityinfo info = null;
        List<Cityinfo> timeInfo = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            info = new Cityinfo();
            switch (i) {
                case 0:
                    info.setId("0");
                    info.setCity_name("2000以内");
                    break;
                case 1:
                    info.setId("1");
                    info.setCity_name("2001-4000");
                    break;
                case 2:
                    info.setId("2");
                    info.setCity_name("4001-6000");
                    break;
                case 3:
                    info.setId("3");
                    info.setCity_name("6001-8000");
                    break;
                case 4:
                    info.setId("4");
                    info.setCity_name("8001-10000");
                    break;
                case 5:
                    info.setId("5");
                    info.setCity_name("10001-15000");
                    break;
                case 6:
                    info.setId("6");
                    info.setCity_name("15000以上");
                    break;
            }
            timeInfo.add(info);
        }
        return timeInfo;
    }

    /**
     * Five education levels with ids from "0" to "4", ordered from high school or below up to
     * doctorate and above.
     */
    public List<Cityinfo> getDgree() {
        Cityinfo info = null;
        List<Cityinfo> timeInfo = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            info = new Cityinfo();
            switch (i) {
                case 0:
                    info.setId("0");
                    info.setCity_name("高中及以下");
                    break;
                case 1:
                    info.setId("1");
                    info.setCity_name("大专");
                    break;
                case 2:
                    info.setId("2");
                    info.setCity_name("本科");
                    break;
                case 3:
                    info.setId("3");
                    info.setCity_name("硕士");
                    break;
                case 4:
                    info.setId("4");
                    info.setCity_name("博士及以上");
                    break;
            }
            timeInfo.add(info);
        }
        return timeInfo;
    }
}
