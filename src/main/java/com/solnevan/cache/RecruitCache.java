/*
 * Static shared state: a flag starting false and two Cityinfo lists, null until assigned.
 */
package com.solnevan.cache;

import com.solnevan.entity.Cityinfo;

import java.util.List;

public class RecruitCache {
    public static boolean isCompany = false;

    public static List<Cityinfo> city;
    public static List<Cityinfo> indus;
}
