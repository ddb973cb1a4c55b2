package com.example.lovec.vintners.tool.quotation_system;

import android.app.Activity;

/**
 * Closing screens of the wholesale market; the activities themselves are tracked by the shared
 * com.example.base_library.stack.AppStackUtils.
 */
public class AppStackUtils {
    private static final AppStackUtils INSTANCE = new AppStackUtils();

    public static AppStackUtils getInstance() {
        return INSTANCE;
    }

    /** Finishes the screen and drops it from the shared activity stack. */
    public void killActivity(Activity activity) {
        if (activity != null) {
            com.example.base_library.stack.AppStackUtils.getInstance().removeActivity(activity);
            activity.finish();
        }
    }
}
