package com.zz.zlibrary.utils;

import android.content.Context;

/**
 * Device helpers of the zlibrary.
 */
public class SystemUtils {

    /** Converts dp to pixels on the context's display, rounded to the nearest pixel. */
    public static int dipToPixel(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
