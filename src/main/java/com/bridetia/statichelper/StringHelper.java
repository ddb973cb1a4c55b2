/*
 * Text helpers: one scans a string for emoji-like characters, the other turns a numeric string
 * into a long.
 */
package com.bridetia.statichelper;

import org.json.JSONObject;

public class StringHelper {

    /**
     * Returns true at the first char or surrogate pair that falls in an emoji-related range,
     * otherwise false. A null source throws.
     */
    public static boolean isOk(String source) {
        //检测是否包含emoji表情
        int len = source.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char hs = source.charAt(i);
            if (0xd800 <= hs && hs <= 0xdbff) {
                // A high surrogate at the last index has no partner, so it is skipped.
                if (i + 1 < source.length()) {
                    char ls = source.charAt(i + 1);
                    // Decodes the surrogate pair to its code point. For example, 0xD83D then
                    // 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which lies inside the
                    // range checked next.
                    int uc = ((hs - 0xd800) * 0x400) + (ls - 0xdc00) + 0x10000;
                    if (0x1d000 <= uc && uc <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                if (0x2100 <= hs && hs <= 0x27ff && hs != 0x263b) {
                    return true;
                } else if (0x2B05 <= hs && hs <= 0x2b07) {
                    return true;
                } else if (0x2934 <= hs && hs <= 0x2935) {
                    return true;
                } else if (0x3297 <= hs && hs <= 0x3299) {
                    return true;
                } else if (hs == 0xa9 || hs == 0xae || hs == 0x303d
                        || hs == 0x3030 || hs == 0x2b55 || hs == 0x2b1c
                        || hs == 0x2b1b
                        || hs == 0x2b50 || hs == 0x231a) {
                    return true;
                }
                // A char followed by U+20E3, the combining enclosing keycap, also counts.
                if (!isEmoji && source.length() > 1 && i < source.length() - 1) {
                    if (source.charAt(i + 1) == 0x20e3) {
                        return true;
                    }
                }
            }
        }
        return isEmoji;
    }
    /**
     * Parses through JSONObject's number coercion, so "42" gives 42. Non-numeric text prints a
     * stack trace and returns 0.
     */
    public static long getLong(String source){
        long time=0;
        try {
            JSONObject j=new JSONObject();
            j.put("time", source);
            time=j.getLong("time");
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }
}
