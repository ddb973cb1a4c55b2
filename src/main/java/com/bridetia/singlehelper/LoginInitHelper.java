/*
 * Decides whether a user is signed in and starts or stops TracHelper when that state changes.
 * isLogin rechecks the stored token map and user info on each call. isLogined records the state
 * last acted on, so logined and loginOuted each reach TracHelper only once per change. checkLogin
 * also opens the login dialog when the check fails.
 */
package com.bridetia.singlehelper;

import android.app.Activity;
import android.text.TextUtils;

import com.bridetia.singlehelper.trac.TracHelper;
import com.bridetia.statichelper.DialogFactory;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;

import java.util.Map;

public class LoginInitHelper {
    private static final LoginInitHelper ourInstance = new LoginInitHelper();

    public static LoginInitHelper getInstance() {
        return ourInstance;
    }

    private boolean isLogined;

    private LoginInitHelper() {
    }

    public boolean checkLogin(Activity activity) {
        boolean islogin = false;
        if (isLogin()) {
            islogin = true;
        } else {
            DialogFactory.loginDialog(activity);
        }
        return islogin;
    }

    /**
     * Returns true only when a token map exists, its access_token is non-empty and the user info
     * has a non-empty username. For example, a valid token with an empty username still counts as
     * logged out.
     */
    public boolean isLogin() {
        Map<String, String> token = MyToken.getInstance().getMapToken();
        UserInformationContent informationContent = UserInformation.getInstance().getUserInformationContent();
        if (token != null) {
            if (token.get("access_token") != null) {
                if (token.get("access_token").length() > 0) {
                    if (informationContent != null) {
                        if (!TextUtils.isEmpty(informationContent.getUsername())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Synchronized together with loginOuted so that two threads cannot both see the old flag and
     * start tracing twice.
     */
    public synchronized void logined() {
        if (!isLogined) {
            if (isLogin()) {
                isLogined = true;
                TracHelper.getInstance().requestStart();
            }
        }
    }

    /**
     * Does not re-check isLogin; it acts only if logined has earlier started tracing.
     */
    public synchronized void loginOuted() {
        if (isLogined) {
            isLogined = false;
            TracHelper.getInstance().stopTrac();
        }
    }

}
