/*
 * Process-wide holder for the logged-in user's details, reached through a lazily created single
 * instance. Setting the content also updates LoginInitHelper's login state: null reports logout
 * and any other value reports login, so clearing the user here signals logout. getUserId and
 * getUserName return an empty string when no user is held.
 */
package com.example.base_library.userInfo;

import com.bridetia.singlehelper.LoginInitHelper;
import com.example.base_library.userInfo.user.UserInformationContent;

/**
 * 用户登录信息
 */

public class UserInformation {

    UserInformationContent userInformationContent;

    public UserInformationContent getUserInformationContent() {
        return userInformationContent;
    }

    public void setUserInformationContent(UserInformationContent userInformationContent) {
        this.userInformationContent = userInformationContent;
        // The state is reported on every set, even when the value is unchanged, so logined fires
        // again each time the user is stored.
        if(null==userInformationContent){
            LoginInitHelper.getInstance().loginOuted();
        }else{
            LoginInitHelper.getInstance().logined();
        }

    }

    private UserInformation() {
    }

    public static UserInformation getInstance() {
        return UserInformation.SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("UserInformationContent");
    }

    private String getUserId() {
        String uid = "";
        if (null != userInformationContent) {
            uid = String.valueOf(userInformationContent.getUid());
        }
        return uid;
    }

    private String getUserName() {
        String userName = "";
        if (null != userInformationContent) {
            userName = String.valueOf(userInformationContent.getUsername());
        }
        return userName;
    }


    private static class SingletonHolder {
        private static UserInformation instance = new UserInformation();
    }
}
