/*
 * Process-wide holder for another user's information, with one lazily created instance reached
 * through getInstance. It only stores and returns the UsersInformationContent it is given, and
 * that value stays null until setUserInformationContent is called.
 */
package com.example.base_library.userInfo;

/**
 * 其它用户信息
 */

public class OtherUserInformation {

    UsersInformationContent userInformationContent;

    public UsersInformationContent getUserInformationContent() {
        return userInformationContent;
    }

    public void setUserInformationContent(UsersInformationContent userInformationContent) {
        this.userInformationContent = userInformationContent;
    }

    private OtherUserInformation() {
    }

    public static OtherUserInformation getInstance() {
        return OtherUserInformation.SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("OtherUserInformation");
    }

    private static class SingletonHolder {
        private static OtherUserInformation instance = new OtherUserInformation();
    }
}
