/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it; each account's friend list, remarks and black list are kept in this process (like the
 * chat's messages). */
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

/** Contacts of one IM account: its friend list (with remarks) and black list, kept in this process. */
public class IYWContactService {
    /** Friend lists by account (login user id), shared by every kit of this process. */
    private static final Map<String, List<IYWDBContact>> FRIENDS = new HashMap<>();
    /** Black lists by account: the blocked contacts. */
    private static final Map<String, List<IYWContact>> BLACK = new HashMap<>();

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
        synchronized (FRIENDS) {
            return indexOf(BLACK.get(owner), userId) >= 0;
        }
    }

    /** Blocks the user: answers onSuccess(contact) with the friend (or the bare user) now blocked. */
    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        IYWContact blocked;
        synchronized (FRIENDS) {
            List<IYWContact> black = listOf(BLACK, owner);
            int at = indexOf(black, userId);
            if (at >= 0) {
                blocked = black.get(at);
            } else {
                List<IYWDBContact> friends = FRIENDS.get(owner);
                int friend = indexOf(friends, userId);
                blocked = friend >= 0 ? friends.get(friend) : new Contact(userId, appKey);
                black.add(blocked);
            }
        }
        succeed(callback, blocked);
    }

    /** Unblocks the user; fails when the user is not on the black list. */
    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        IYWContact removed;
        synchronized (FRIENDS) {
            List<IYWContact> black = BLACK.get(owner);
            int at = indexOf(black, userId);
            removed = at >= 0 ? black.remove(at) : null;
        }
        if (removed == null) {
            fail(callback);
        } else {
            succeed(callback, removed);
        }
    }

    public void delContact(String userId, String appKey, IWxCallback callback) {
        IYWDBContact removed = null;
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = FRIENDS.get(owner);
            int at = indexOf(friends, userId);
            if (at >= 0) {
                removed = friends.remove(at);
            }
        }
        if (removed == null) {
            fail(callback);
        } else {
            succeed(callback, removed);
        }
    }

    /** Shows the friend under the remark from now on; fails when the user is not a friend. */
    public void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback) {
        Contact renamed = null;
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = FRIENDS.get(owner);
            int at = indexOf(friends, userId);
            if (at >= 0) {
                renamed = new Contact(userId, friends.get(at).getAppKey(), remark);
                friends.set(at, renamed);
            }
        }
        if (renamed == null) {
            fail(callback);
        } else {
            succeed(callback, renamed);
        }
    }

    /** Fetches the black list into the cache: answers onSuccess(List<IYWContact>) with the blocked contacts. */
    public void syncBlackContacts(IWxCallback callback) {
        synchronized (FRIENDS) {
            succeed(callback, new ArrayList<>(listOf(BLACK, owner)));
        }
    }

    /**
     * Sends a friend request with a greeting to this user. With no other side here the request is taken
     * as accepted: the user joins this account's friend list under the nick name.
     */
    public void addContact(String userId, String appKey, String nickName, String message, IWxCallback callback) {
        Contact contact = new Contact(userId, appKey, nickName);
        synchronized (FRIENDS) {
            List<IYWDBContact> friends = listOf(FRIENDS, owner);
            int at = indexOf(friends, userId);
            if (at >= 0) {
                friends.remove(at);
            }
            friends.add(contact);
        }
        succeed(callback, contact);
    }

    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
    }

    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
    }

    /** The account's list in lists, made when it has none yet. */
    private static <T> List<T> listOf(Map<String, List<T>> lists, String owner) {
        List<T> list = lists.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(owner, list);
        }
        return list;
    }

    /** Where the user stands in contacts (which may be null), or -1. */
    private static int indexOf(List<? extends IYWContact> contacts, String userId) {
        for (int i = 0; contacts != null && i < contacts.size(); i++) {
            if (contacts.get(i).getUserId().equals(userId)) {
                return i;
            }
        }
        return -1;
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
