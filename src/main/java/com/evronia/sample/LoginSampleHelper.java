package com.evronia.sample;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * 阿里百川 IM 登录帮助类: holds the IM kit of the signed-in account and logs it in.
 */
public class LoginSampleHelper {

    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();

    private YWIMKit mIMKit;

    private LoginSampleHelper() {
    }

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    public void setIMKit(YWIMKit imKit) {
        this.mIMKit = imKit;
    }

    /**
     * 初始化 IMKit: builds the kit of this account unless it is the one already held.
     */
    public void initIMKit(String userId, String appKey) {
        if (mIMKit != null && userId.equals(mIMKit.getIMCore().getLoginUserId())
                && appKey.equals(mIMKit.getIMCore().getAppKey())) {
            return;
        }
        mIMKit = YWAPI.getIMKitInstance(userId, appKey);
    }

    /**
     * 登录: logs the account in through the kit's login service; the callback gets the answer.
     */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        initIMKit(userId, appKey);
        YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
        mIMKit.getLoginService().login(loginParam, callback);
    }
}
