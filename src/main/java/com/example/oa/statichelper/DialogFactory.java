/*
 * Builds a yes/no confirmation dialog for an activity: the positive button runs the given
 * listener, the negative button only dismisses it, and the caller must call show.
 */
package com.example.oa.statichelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogFactory {
    public static Dialog getConfirDialog(Activity activity, String msg, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setPositiveButton("是", onClickListener);
        builder.setNegativeButton("否", null);
        return builder.create();
    }
}
