package com.evronia.sample;

import com.alibaba.mobileim.YWIMKit;
import com.evronia.contact.ContactOperateNotifyListenerImpl;

/**
 * 消息提醒设置: lets the signed-in account be told about contact events (friend requests and
 * answers) while the IM kit runs.
 */
public class NotificationInitSampleHelper {

    // The kit the listener was last added to, so that each login adds it once.
    private static YWIMKit notifiedKit;

    public static synchronized void init() {
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit == null || imKit == notifiedKit) {
            return;
        }
        notifiedKit = imKit;
        imKit.getContactService().addContactOperateNotifyListener(new ContactOperateNotifyListenerImpl());
    }
}
