/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.utility;

import java.io.Serializable;

/** The IM account (user id and app key) a screen works for. */
public class UserContext implements Serializable {
    private final String longUserId;
    private final String appKey;

    public UserContext(String longUserId, String appKey) {
        this.longUserId = longUserId;
        this.appKey = appKey;
    }

}
