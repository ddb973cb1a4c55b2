/*
 * Turns a Volley failure into log output and, when an Activity is at hand, into feedback the user
 * can see. Two overloads of getVolleyError branch on the HTTP status in the error's network
 * response. The Context overload only logs. The Activity overload also shows a toast for 403 and,
 * for 401, calls NormalDialogStyleOne to offer a fresh sign-in. Java picks the Activity overload
 * whenever the argument's static type is Activity, so NetWorkRequest reaches the dialog path only
 * when it was built with an Activity.
 */
package com.example.base_library.httprequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.base_library.AppConfig;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class MyVolleyError {

    /**
     * Log-only variant. A null error is ignored, and an error with no network response is logged
     * without a status check. 401 is the one status that is neither logged nor acted on.
     */
    public static void getVolleyError(Context context, VolleyError volleyError) {
         if (volleyError == null) {
        } else if (volleyError.networkResponse == null){
             Log.e("volleyError", volleyError.getMessage(), volleyError);
         }else if (volleyError.networkResponse.statusCode == 408) {
           Log.e("volleyError", volleyError.getMessage(), volleyError);
       }else if (volleyError.networkResponse.statusCode == 403) {
           Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else if (volleyError.networkResponse.statusCode == 401) {
           // 401 is only handled when an Activity is available
       }else if (volleyError.networkResponse.statusCode == 400){
           Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else {
             Log.e("volleyError", volleyError.getMessage(), volleyError);
            byte[] htmlBodyBytes = volleyError.networkResponse.data;
        }
    }

    /**
     * Uses the same status ladder as the Context overload. 403 also shows a long toast, and 401
     * opens the sign-in dialog instead of logging. 400, 408 and every other status are only
     * logged.
     */
    public static void getVolleyError(Activity activity, VolleyError volleyError) {
        if (volleyError == null) {
        } else if (volleyError.networkResponse == null){
            Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else if (volleyError.networkResponse.statusCode == 408) {
            Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else if (volleyError.networkResponse.statusCode == 403) {
            Toast.makeText(activity, "您还没有权限", Toast.LENGTH_LONG).show();
            Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else if (volleyError.networkResponse.statusCode == 401) {
            NormalDialogStyleOne("登录过期是否重新登录?",activity);
        }else if (volleyError.networkResponse.statusCode == 400){
            Log.e("volleyError", volleyError.getMessage(), volleyError);
        }else {
            Log.e("volleyError", volleyError.getMessage(), volleyError);
            byte[] htmlBodyBytes = volleyError.networkResponse.data;
        }
    }
    /**
     * Shows a two-button dialog with msg as its text. The left button only closes it; the right
     * button opens the sign-in screen and then closes it.
     */
    public static void NormalDialogStyleOne(String msg,Activity context) {

        final BaseAnimatorSet bas_in = new BounceTopEnter();
        final BaseAnimatorSet bas_out = new SlideBottomExit();

        final MaterialDialog  dialog = new MaterialDialog(context);

        // The order of the btnText labels matches the order of the listeners passed to
        // setOnBtnClickL below: the first listener serves the first label.
        dialog.content(msg)//
                .btnText("取消", "确定")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();

        // Listeners are attached after show(); this is enough because clicks are delivered later
        // through the UI thread's message loop.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The sign-in screen is reached with an "error" extra and a class name
                        // given as a string, so its class is not referenced at compile time here.
                        bundle.putString("error", "error");
                        intent.putExtras(bundle);
                        AppConfig.getStartActivityIntent(context,
                                "com.example.lovec.vintners.ui.ActivitySignIn_",intent);
                        dialog.dismiss();
                    }
                }
        );
    }
}
