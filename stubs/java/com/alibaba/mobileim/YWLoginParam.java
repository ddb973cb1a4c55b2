/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim;

/** User id and password of an IM login. */
public class YWLoginParam {
    private final String userId;
    private final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
