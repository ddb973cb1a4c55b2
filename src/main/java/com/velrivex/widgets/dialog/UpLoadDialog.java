package com.velrivex.widgets.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * "Uploading" progress dialog of the circle screens; it cannot be cancelled by the user.
 */
public class UpLoadDialog extends ProgressDialog {

    public UpLoadDialog(Context context) {
        super(context);
        setMessage("正在上传...");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
