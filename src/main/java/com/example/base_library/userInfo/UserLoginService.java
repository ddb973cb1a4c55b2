/*
 * An IntentService whose onHandleIntent takes no action, so every intent it is started with is
 * ignored.
 */
package com.example.base_library.userInfo;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * 用户登录服务
 */

public class UserLoginService extends IntentService {


    public UserLoginService() {
        super("UserLoginService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
