/*
 * Opens MySubmittedActivity from the given activity, passing the extras type "finish" and style
 * "customer".
 */
package com.example.jswcrm.ui;

import android.app.Activity;
import android.content.Intent;

public class AAUiHelper {

    public static void hadCheck(Activity activity){
        Intent intent = new Intent(activity,MySubmittedActivity.class);
        intent.putExtra("type","finish");
        intent.putExtra("style","customer");
        activity.startActivity(intent);
    }

}
