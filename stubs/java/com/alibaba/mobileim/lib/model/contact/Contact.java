/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.lib.model.contact;

import com.alibaba.mobileim.contact.IYWDBContact;

import java.io.Serializable;

/** A stored contact with its names. */
public class Contact implements IYWDBContact, Serializable {
    private final String userId;
    private final String appKey;
    private String userName;
    private String userProfileName;

    public Contact(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.userName = userId;
    }

    /** A contact shown under a nick name (or remark). */
    public Contact(String userId, String appKey, String userProfileName) {
        this(userId, appKey);
        this.userProfileName = userProfileName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    /** The remark or nick when there is one, else the user name. */
    @Override
    public String getShowName() {
        return userProfileName != null && !userProfileName.isEmpty() ? userProfileName : userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileName() {
        return userProfileName;
    }

    /** The first character of the shown name, upper case, or "#" when there is none. */
    public String getFirstChar() {
        String name = getShowName();
        if (name == null || name.isEmpty()) {
            return "#";
        }
        return name.substring(0, 1).toUpperCase();
    }
}
