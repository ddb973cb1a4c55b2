package com.example.lovec.vintners.tool.quotation_system;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen with the app's slide-in transition (the shared
 * com.example.base_library.stack.PendingUtils).
 */
public class PendingUtils {

    public static void startActivity(Activity activity, Intent intent) {
        com.example.base_library.stack.PendingUtils.startActivity(activity, intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        com.example.base_library.stack.PendingUtils.startActivityForResult(activity, intent, requestCode);
    }
}
