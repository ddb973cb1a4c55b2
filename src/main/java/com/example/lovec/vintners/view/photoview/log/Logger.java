/*
 * Logging contract with verbose, debug, info, warning and error levels; each takes a tag and a
 * message, optionally with a throwable, and returns an int in the manner of android.util.Log.
 */
package com.example.lovec.vintners.view.photoview.log;

public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

}
