/*
 * Overrides the IM SDK's common widget hooks. Toasts are shown centered on screen, no custom
 * dialog is supplied for any dialog type, and the pull-to-refresh view is left visible.
 */
package com.evronia.sample;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMCommonWidget;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

/**
 * 自定义Toast和对话框的切面类
 */

public class CommonWidgetSample extends IMCommonWidget {

    public CommonWidgetSample(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean showCustomToast(Context context, String message, int length) {
        // The caller's length value is used unchanged, and the toast is centered with no offset;
        // true is returned once it has been shown.
        Toast toast = Toast.makeText(context, message, length);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return true;
    }


    @Override
    public AlertDialog getCustomDialog(Context context, int dialogType, IYWAlertParams alertParams, YWConversation conversation, YWMessage message) {
        // Returning null supplies no custom dialog, whatever the dialog type or conversation.
        return null;
    }



    @Override
    public boolean needHidePullToRefreshView(Activity packageContext, YWConversation conversation, int conversationType) {
        return false;
    }

}
