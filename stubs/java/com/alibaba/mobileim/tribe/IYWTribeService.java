/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it; the groups each account makes are kept in this process. */
package com.alibaba.mobileim.tribe;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Groups of one IM account: the groups it made, with their members, kept in this process. */
public class IYWTribeService {
    /** Groups by account (login user id), shared by every kit of this process. */
    private static final Map<String, List<YWTribe>> TRIBES = new HashMap<>();
    private static long lastTribeId;

    private final String owner;

    public IYWTribeService(String owner) {
        this.owner = owner;
    }

    /** Answers onSuccess(List<YWTribe>) with the groups of this account and of the groups it was invited to. */
    public void getAllTribesFromServer(IWxCallback callback) {
        synchronized (TRIBES) {
            List<YWTribe> mine = TRIBES.get(owner);
            succeed(callback, mine == null ? new ArrayList<YWTribe>() : new ArrayList<>(mine));
        }
    }

    /** Answers onSuccess(YWTribe) with the new group: this account and the invited users are its members. */
    public void createTribe(IWxCallback callback, YWTribeCreationParam param) {
        List<String> members = new ArrayList<>(param.getUsers());
        members.add(0, owner);
        synchronized (TRIBES) {
            Tribe tribe = new Tribe(++lastTribeId, param.getTribeName());
            for (String member : members) {
                List<YWTribe> tribes = TRIBES.get(member);
                if (tribes == null) {
                    tribes = new ArrayList<>();
                    TRIBES.put(member, tribes);
                }
                tribes.add(tribe);
            }
            succeed(callback, tribe);
        }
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

    /** A group kept here. */
    private static final class Tribe implements YWTribe {
        private final long tribeId;
        private final String tribeName;

        Tribe(long tribeId, String tribeName) {
            this.tribeId = tribeId;
            this.tribeName = tribeName;
        }

        @Override
        public long getTribeId() {
            return tribeId;
        }

        @Override
        public String getTribeName() {
            return tribeName;
        }
    }
}
