/*
 * Holds two mutable static globals: a shared Activity list and an integer starting at 9.
 */
package com.example.lovec.vintners.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();
    public static int num = 9;
}
