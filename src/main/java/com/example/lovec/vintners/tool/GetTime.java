package com.example.lovec.vintners.tool;

/**
 * The current time as text, appended to request urls so caches never answer them.
 */
public class GetTime {

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
