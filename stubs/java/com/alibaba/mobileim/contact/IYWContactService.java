/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.contact;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.IYWLoginService;

import java.util.ArrayList;
import java.util.List;

/** Contacts of the logged-in IM user. Nobody is logged in here: lists are empty, changes fail. */
public class IYWContactService {

    public List<IYWDBContact> getContactsFromCache() {
        return new ArrayList<>();
    }

    /** The cached profile of this user, or null when it is not known. */
    public IYWContact getContactProfileInfo(String userId, String appKey) {
        return null;
    }

    public boolean isBlackContact(String userId, String appKey) {
        return false;
    }

    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void delContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback) {
        fail(callback);
    }

    /** Fetches the black list from the server into the cache. */
    public void syncBlackContacts(IWxCallback callback) {
        fail(callback);
    }

    /** Sends a friend request with a greeting to this user. */
    public void addContact(String userId, String appKey, String nickName, String message, IWxCallback callback) {
        fail(callback);
    }

    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
    }

    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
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
