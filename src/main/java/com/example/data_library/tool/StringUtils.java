package com.example.data_library.tool;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True when s is neither null nor empty.
     */
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
