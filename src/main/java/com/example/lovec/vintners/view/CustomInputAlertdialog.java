/*
 * Shows an AlertDialog with the input layout as soon as it is constructed and exposes setters for
 * its message, image and time views. ft is only stored; no view depends on it here.
 */
package com.example.lovec.vintners.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;

/**
 * 自定义提示框
 */

public class CustomInputAlertdialog {
    AlertDialog ad;
    TextView messageView;
    Context context;
    ImageView iv_imag;
    boolean ft;
    TextView time;

    public void setTime(String times) {
        time.setText(times);
    }

    public void setMessageView(String message) {
        this.messageView.setText(message);
    }

    public void setIv_imag(int img) {
        this.iv_imag.setImageResource(img);
    }

    public CustomInputAlertdialog(Context context, boolean ft) {
        this.context = context;
        this.ft = ft;
        ad = new AlertDialog.Builder(context).create();
        // The dialog must be shown before its window content is replaced, or AlertDialog's own
        // layout would override it.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.custominputalertdialog);
        messageView = (TextView) window.findViewById(R.id.customalertdialogContent);
        iv_imag = (ImageView) window.findViewById(R.id.customalertdialogImg);
        // The views are looked up by the same ids as the plain alert layout, so the input layout
        // must define them for the setters to work.
        time = (TextView) window.findViewById(R.id.customalertdialogTime);

    }

    public void dismiss() {
        ad.dismiss();
    }
}
