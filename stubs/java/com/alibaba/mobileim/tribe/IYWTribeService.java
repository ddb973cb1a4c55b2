/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.tribe;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.IYWLoginService;

/** Groups of the logged-in IM user. Nobody is logged in here: fetching and creating fail. */
public class IYWTribeService {

    /** Answers onSuccess(List<YWTribe>) with the user's groups; here onError. */
    public void getAllTribesFromServer(IWxCallback callback) {
        fail(callback);
    }

    /** Answers onSuccess(YWTribe) with the new group; here onError. */
    public void createTribe(IWxCallback callback, YWTribeCreationParam param) {
        fail(callback);
    }

    private static void fail(final IWxCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(IYWLoginService.ERROR_NOT_AVAILABLE, IYWLoginService.NOT_AVAILABLE);
            }
        });
    }
}
