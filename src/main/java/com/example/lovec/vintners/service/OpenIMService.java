/*
 * Logs a user into the IM service. The work is reached through setAccountNumber, dispatched by
 * OpenIMService_, while onHandleIntent here is empty. When the channel reports a network, it
 * initializes IMKit, the profile callback and notifications, then logs in. Success saves the
 * credentials in IM preferences and resets the JudgeImLodgin counter to 0. Each error increments
 * that counter, and error code 1 while the counter is below 2 starts RegisterIMService_.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.example.data_library.JudgeImLodgin;
import com.evronia.sample.LoginSampleHelper;
import com.evronia.sample.NotificationInitSampleHelper;
import com.evronia.sample.UserProfileSampleHelper;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;

/**
 * 包含登录逻辑
 */

@EIntentService
public class OpenIMService extends IntentService {
    /**
     * The name given to super is the IntentService worker-thread name.
     */
    public OpenIMService() {
        super("OpenIMService");
    }

    //阿里百川搭建的服务器appKey
    private static final String IM_APP_KEY = "YOUR_IM_APP_KEY";

    /**
     * USER_ID, PASSWORD and APPKEY are the preference keys written by saveLoginInfoToLocal.
     */
    private static final String USER_ID = "userId";

    private static final String PASSWORD = "password";

    private static final String APPKEY = "appkey";


    /**
     * The annotation creates the setAccountNumber action and builder method in OpenIMService_.
     */
    @ServiceAction
        //注册imAccount和密码
    void setAccountNumber(final String userid, final String passwords) {
        // Without a network nothing runs: no init, no login and no counter change.
        if (!YWChannel.getInstance().getNetWorkState().isNetWorkNull()) {
            init(userid, IM_APP_KEY);//初始化阿里百川自带组件ImKit
            LoginSampleHelper loginHelper = LoginSampleHelper.getInstance();
            loginHelper.login_Sample(userid, passwords, IM_APP_KEY, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    saveLoginInfoToLocal(userid, passwords, IM_APP_KEY);

                    JudgeImLodgin.setFt(0);
                }

                @Override
                public void onProgress(int arg0) {
                    Log.e("error", "arg0=" + arg0);
                }

                @Override
                public void onError(int errCode, String description) {
                    // The counter is incremented before the test. After a reset, the first code-1
                    // failure gives 1 < 2 and starts registration, while a second gives 2 and does
                    // not.
                    JudgeImLodgin.setFt(JudgeImLodgin.getFt() + 1);
                    //如果登入失败新建
                    if (errCode == 1 && JudgeImLodgin.getFt() < 2) {
                        RegisterIMService_.intent(getApplicationContext()).start();//注册IM账号
                    }
                }
            });
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * 阿里百川登录注册
     *
     * @param userId  账号
     * @param appkey  appkey
     */

    private void init(String userId,
                      String appkey) {
        // IMKit 登录初始化
        LoginSampleHelper.getInstance().initIMKit(userId, appkey);
        // 获取用户信息（如头像，昵称）的回调
        UserProfileSampleHelper.initProfileCallback();
        //设置消息提醒
        NotificationInitSampleHelper.init();
    }

    /**
     * 保存登入信息
     *
     * @param server_loginUserId 账号
     * @param password            密码
     * @param appkeyapp            appkey
     */
    private void saveLoginInfoToLocal(String server_loginUserId,
                                      String password,
                                      String appkeyapp) {
        // The three values are written under plain keys through IMPrefsTools, with the password
        // kept as passed in.
        IMPrefsTools.setStringPrefs(this, USER_ID,
                server_loginUserId);
        IMPrefsTools.setStringPrefs(this, PASSWORD,
                password);
        IMPrefsTools.setStringPrefs(this, APPKEY,
                appkeyapp);
    }
}
