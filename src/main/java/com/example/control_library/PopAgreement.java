/*
 * Shows text in a full-width, cancelable dialog with a close button. Each call builds a new dialog
 * and overwrites the stored builder and dialog.
 */
package com.example.control_library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.base_library.BaseDialog;

public class PopAgreement {
    BaseDialog.Builder builder;
    BaseDialog mDialog;

    /**
     * 显示用户协议
     * @param content
     * @param context
     */
    public void showAgreement(String content, final Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        builder = new BaseDialog.Builder((Activity) context).setTheme(R.style.BaseDialogTheme_alpha)
                .setContentView(R.layout.pop_agreement).setCancelable(true).setTouchCancle(true)
                .setWidthPercent(1.0);
        mDialog = builder.create();

        // The close button and content view are looked up on the created dialog, which must hold
        // the pop_agreement layout.
        ImageButton ib_close = (ImageButton) mDialog.findViewById(R.id.close);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog held in the field at click time, which a later
                // showAgreement call may have replaced.
                mDialog.dismiss();
            }
        });

        TextView tv_content = (TextView) mDialog.findViewById(R.id.agreement_content);
        tv_content.setText(content);
        mDialog.show();
    }
}
