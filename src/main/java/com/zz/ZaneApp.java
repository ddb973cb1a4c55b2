package com.zz;

import android.content.res.Resources;

/**
 * Screen facts for the zz components.
 */
public class ZaneApp {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
