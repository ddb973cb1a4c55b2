/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.channel.cloud.contact;

import java.io.Serializable;

/** Profile of an IM user. */
public class YWProfileInfo implements Serializable {
    public String userId;
    public String appKey;
    public String nick;
    public String icon;

    public YWProfileInfo(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }
}
