/*
 * Builds two dialogs: a two-button confirmation, and a login prompt that shows at most one copy at
 * a time. The prompt's open state is a static flag, which is cleared on dismiss, plus a weak
 * reference to the last prompt. Both are checked before a new prompt is built. Confirming the
 * prompt opens the sign-in screen through AppConfig.
 */
package com.bridetia.statichelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;

import com.example.base_library.AppConfig;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class DialogFactory {

    private static boolean isShow=false;
    /**
     * Held weakly, so this static field alone does not keep the dialog or its activity from being
     * collected.
     */
    private static WeakReference<MaterialDialog> current;

    /**
     * True only while the last prompt still exists and its decor view is still attached to a
     * window. False once the prompt has been collected or detached.
     */
    private static boolean isDialogAttached(){
        MaterialDialog d = current==null ? null : current.get();
        return d!=null && d.getWindow().getDecorView().getParent()!=null;
    }

    /**
     * Returns the dialog without showing it. The positive button runs the listener. The negative
     * button has no listener and only closes the dialog.
     */
    public static Dialog getConfirDialog(Activity activity, String msg,
                                         DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setPositiveButton("是", listener);
        builder.setNegativeButton("否", null);
        return builder.create();
    }

    public static synchronized void loginDialog(final Activity context){
        // A set flag alone does not block a new prompt. If the tracked dialog is gone or detached,
        // the flag is stale and a new prompt is shown anyway.
        if(!isShow || !isDialogAttached()){
            isShow=true;
            final BaseAnimatorSet bas_in = new BounceTopEnter();
            final BaseAnimatorSet bas_out = new SlideBottomExit();
            final MaterialDialog dialog=new MaterialDialog(context);
            current=new WeakReference<MaterialDialog>(dialog);
            dialog.content("你还没有登录，是否登录").btnText("取消","确定").showAnim(bas_in).dismissAnim(bas_out).show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShow=false;
                }
            });
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                    public void onBtnClick() {
                    dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                     public void onBtnClick() {

                    AppConfig.getStartActivityIntent(context, AppConfig.ActivitySignIn);
                    dialog.dismiss();
                    }
                });

        }
    }
}
