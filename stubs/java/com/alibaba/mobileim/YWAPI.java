/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim;

/** Entry point that hands out the kit and core objects for one IM account. */
public class YWAPI {

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit(new YWIMCore(userId, appKey));
    }

    public static YWIMCore createIMCore(String userId, String appKey) {
        return new YWIMCore(userId, appKey);
    }
}
