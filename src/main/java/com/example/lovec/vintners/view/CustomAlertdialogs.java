/*
 * Wraps an AlertDialog that shows itself as soon as it is constructed, using a custom layout with
 * an image, a message and an optional time row. The setters write into the views found in the
 * constructor, and dismiss closes the dialog.
 */
package com.example.lovec.vintners.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;

/**
 * 自定义提示框
 */

public class CustomAlertdialogs {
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

    public CustomAlertdialogs(Context context, boolean ft) {
        this.context = context;
        this.ft = ft;
        ad = new AlertDialog.Builder(context).create();
        // Shown before the content view is set, because AlertDialog installs its own layout on
        // first show and would replace a layout set earlier.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.customalertdialog);
        messageView = (TextView) window.findViewById(R.id.customalertdialogContent);
        iv_imag = (ImageView) window.findViewById(R.id.customalertdialogImg);
        time = (TextView) window.findViewById(R.id.customalertdialogTime);
        View view = window.findViewById(R.id.customalertdialogTimell);
        // When ft is false the time row is hidden, but setTime still updates its text.
        if (!ft) {
            view.setVisibility(View.GONE);
        }

    }

    public void dismiss() {
        ad.dismiss();
    }
}
