/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.aop.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

/** Customises the IM's toasts and dialogs; the defaults keep the IM's own. */
public abstract class IMCommonWidget extends BaseAdvice {

    public IMCommonWidget(Pointcut pointcut) {
        super(pointcut);
    }

    /** true when the toast was shown here. */
    public boolean showCustomToast(Context context, String message, int length) {
        return false;
    }

    /** A dialog to use instead of the IM's, or null. */
    public AlertDialog getCustomDialog(Context context, int dialogType, IYWAlertParams alertParams,
                                       YWConversation conversation, YWMessage message) {
        return null;
    }

    public boolean needHidePullToRefreshView(Activity packageContext, YWConversation conversation,
                                             int conversationType) {
        return false;
    }
}
