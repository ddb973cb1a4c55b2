package com.example.base_library.utils;

/**
 * 通用检查工具
 */
public class Utils {

    private Utils() {
    }

    /**
     * @throws NullPointerException when obj is null
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
