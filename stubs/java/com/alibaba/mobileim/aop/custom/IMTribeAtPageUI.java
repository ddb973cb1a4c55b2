/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.aop.custom;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/** Customises the look of the group "@ me" list; 0 and null keep the IM's own. */
public abstract class IMTribeAtPageUI extends BaseAdvice {

    public IMTribeAtPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    public View getCustomTitle(Activity packageContext, Context context, LayoutInflater inflater) {
        return null;
    }

    public boolean isNeedDrawIndicatorLine() {
        return true;
    }

    public int getCustomSendAtMsgTabIndicatorImageSrcId() {
        return 0;
    }

    public int getCustomRecAtMsgTabIndicatorImageSrcId() {
        return 0;
    }

    public int getCustomAtMsgTabTextColorId() {
        return 0;
    }

    public int getCustomAtMsgTabIndicatorColorId() {
        return 0;
    }

    public View getCustomEmptyViewInTribeAtMsgList(Context context) {
        return null;
    }
}
