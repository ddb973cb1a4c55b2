/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.WxChattingActvity;

/** The IM UI kit of one account. */
public class YWIMKit {
    /** The application package the chat screen runs in (the app's manifest package). */
    private static final String APP_PACKAGE = "com.example.lovec.vintners";

    private final YWIMCore core;
    private final IYWTribeService tribeService;

    YWIMKit(YWIMCore core) {
        this.core = core;
        this.tribeService = new IYWTribeService(core.getLoginUserId());
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWContactService getContactService() {
        return core.getContactService();
    }

    public IYWLoginService getLoginService() {
        return core.getLoginService();
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    /** An intent for the chat screen between this kit's account and the user (messages kept on this device). */
    public Intent getChattingActivityIntent(String userId, String appKey) {
        Intent intent = new Intent();
        intent.setClassName(APP_PACKAGE, WxChattingActvity.class.getName());
        intent.putExtra("conversationId", userId);
        intent.putExtra("appKey", appKey);
        intent.putExtra(WxChattingActvity.EXTRA_SELF, core.getLoginUserId());
        return intent;
    }

}
