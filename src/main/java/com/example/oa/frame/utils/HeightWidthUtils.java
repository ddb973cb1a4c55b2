package com.example.oa.frame.utils;

import android.content.res.Resources;

/**
 * Size conversions for views drawn in code.
 */
public class HeightWidthUtils {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
