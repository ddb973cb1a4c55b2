/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWMessage;

/** Customises what the group "@ me" list opens. */
public abstract class IMTribeAtPageOperation extends BaseAdvice {

    public IMTribeAtPageOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /** The chat screen class, or null for the IM's own. */
    public Class getChattingActivityClass() {
        return null;
    }

    /** The intent that opens the chat of an "@" message, or null for the IM's own. */
    public Intent getStartChatActivityIntent(Context packageContext, String appFromApp, String userIdFromUsr,
                                             YWMessage atMessage) {
        return null;
    }
}
