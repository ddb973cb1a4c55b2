/*
 * Shows the login dialog through DialogFactory.loginDialog. A Context that is not an Activity is
 * silently ignored.
 */
package com.example.data_library;

import android.app.Activity;
import android.content.Context;

import com.bridetia.statichelper.DialogFactory;

/**
 * 提示登录框
 *
 */
public class PromptLogin {
    public static void popUpLoding(Context context) {
        // Only an Activity is passed on; any other Context leads to no dialog and no error.
        if (context instanceof Activity) {
            popUpLoding((Activity) context);
        }
    }


    public static void popUpLoding(Activity activity) {
        DialogFactory.loginDialog(activity);/*登陆*/
    }

}
