/*
 * Thin wrappers over Android's Log that write info and error messages under one fixed tag.
 */
package com.bridetia.statichelper;

import android.util.Log;

public class Tlog {

    private static final String TAG = "philer";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
