package com.example.lovec.vintners.tool;

import android.util.Log;

/**
 * Log output of the vintners tools under one tag.
 */
public class LogUtils {

    private static final String TAG = "vintners";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
