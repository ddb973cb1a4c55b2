/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.login.IYWLoginService;

/** The IM core of one account: its ids, login and contacts. */
public class YWIMCore {
    private final String userId;
    private final String appKey;
    private final IYWContactService contactService;
    private final IYWLoginService loginService = new IYWLoginService();

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.contactService = new IYWContactService(userId);
    }

    public String getLoginUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }
}
