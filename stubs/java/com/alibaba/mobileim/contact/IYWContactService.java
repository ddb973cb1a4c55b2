/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it; each account's friend list is kept on this device (like the chat's messages), other
 * contact operations answer with an error. */
package com.alibaba.mobileim.contact;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.IYWLoginService;

import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Contacts of one IM account: the friend list kept on this device; other changes fail. */
public class IYWContactService {
    /** Friend lists by account (login user id), shared by every kit of this process. */
    private static final Map<String, List<IYWDBContact>> FRIENDS = new HashMap<>();

    private final String owner;

    public IYWContactService(String owner) {
        this.owner = owner;
    }

    public List<IYWDBContact> getContactsFromCache() {
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = FRIENDS.get(owner);
            return friends == null ? new ArrayList<IYWDBContact>() : new ArrayList<>(friends);
        }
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
        IYWDBContact removed = null;
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = FRIENDS.get(owner);
            for (int i = 0; friends != null && i < friends.size() && removed == null; i++) {
                if (friends.get(i).getUserId().equals(userId)) {
                    removed = friends.remove(i);
                }
            }
        }
        if (removed == null) {
            fail(callback);
        } else {
            succeed(callback, removed);
        }
    }

    public void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback) {
        fail(callback);
    }

    /** Fetches the black list from the server into the cache. */
    public void syncBlackContacts(IWxCallback callback) {
        fail(callback);
    }

    /**
     * Sends a friend request with a greeting to this user. With no other side here the request is taken
     * as accepted: the user joins this account's friend list under the nick name.
     */
    public void addContact(String userId, String appKey, String nickName, String message, IWxCallback callback) {
        Contact contact = new Contact(userId, appKey, nickName);
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = FRIENDS.get(owner);
            if (friends == null) {
                friends = new ArrayList<>();
                FRIENDS.put(owner, friends);
            }
            for (int i = friends.size() - 1; i >= 0; i--) {
                if (friends.get(i).getUserId().equals(userId)) {
                    friends.remove(i);
                }
            }
            friends.add(contact);
        }
        succeed(callback, contact);
    }

    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
    }

    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
    }

    private static void succeed(final IWxCallback callback, final Object result) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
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
