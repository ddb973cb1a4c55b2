/*
 * Decides whether a user counts as signed in by reading two shared singletons. The result is true
 * only when the stored access token is non-empty and the stored user information has a non-empty
 * username.
 */
package com.example.data_library;

import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;

import java.util.Map;

/** 判断用户是否登录
 *
 */
public class JudgeSignIn {
    /**
     * The argument is ignored; this overload simply calls judge().
     */
    public static boolean judge(Object o) {
        return judge();
    }
    public static boolean judge() {
        // A null token map, or a missing or empty "access_token" entry, makes the result false.
        Map<String, String> mapToken = MyToken.getInstance().getMapToken();//token,类型
        UserInformationContent userInformationContent = UserInformation.getInstance().getUserInformationContent();
        if (mapToken != null && mapToken.get("access_token") != null && mapToken.get("access_token").length() > 0) {
            // A token alone is not enough: a null user info object, null username or "" username
            // also gives false.
            if (userInformationContent != null && userInformationContent.getUsername() != null && !userInformationContent.getUsername().equals("")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
