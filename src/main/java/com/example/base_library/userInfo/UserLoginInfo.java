/*
 * Gives the logged-in user's details to a callback, fetching them from the network only when none
 * are cached. getUserLoginInfo checks UserInformation first. If that is empty, it requests the
 * user endpoint with the stored access token. On success it copies both stored tokens into
 * MyToken, parses the response and caches it. On failure the callback gets null and nothing is
 * cached, so the next call tries the network again.
 */
package com.example.base_library.userInfo;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.bridetia.http.http;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.token.MyToken;
import com.example.base_library.token.ReadFileToken;
import com.example.base_library.userInfo.user.UserInformationContent;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户登录信息
 */

public class UserLoginInfo {


    private UserLoginInfo() {
    }

    public static UserLoginInfo getInstance() {
        return UserLoginInfo.SingletonHolder.instance;
    }

    /**
     * 获取用户登录信息
     */
    public void getUserLoginInfo(final Activity activity, final IUserLoginInfo userLoginInfo) {
        UserInformationContent content = UserInformation.getInstance().getUserInformationContent();
        if (null == content) {
            NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
                @Override
                public void success(String obj, int wat) {
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", ReadFileToken.getTokent(activity));
                    map.put("refresh_token", ReadFileToken.getRefreshToken(activity));
                    MyToken.getInstance().setMapToken(map);
                    UserInformationContent content = JSON.parseObject(http.checkData(obj), UserInformationContent.class);
                    // The callback runs before the content is cached, so a getUserLoginInfo call
                    // made from inside it still finds no cached user and starts another request.
                    userLoginInfo.getUserLoginInfo(content);
                    UserInformation.getInstance().setUserInformationContent(content);
                }

                @Override
                public void accessFailure(int wat) {
                    userLoginInfo.getUserLoginInfo(null);
                }

            });
            netWorkRequest.myStringRequest("https://auth.company.example/me", ReadFileToken.getTokent(activity));
        } else {
            userLoginInfo.getUserLoginInfo(UserInformation.getInstance().getUserInformationContent());
        }
    }

    private static class SingletonHolder {
        private static UserLoginInfo instance = new UserLoginInfo();
    }
}
