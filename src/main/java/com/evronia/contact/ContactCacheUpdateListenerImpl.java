/*
 * Receives friend-cache update callbacks from the IM SDK but takes no action on them.
 */
package com.evronia.contact;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;

public class ContactCacheUpdateListenerImpl implements IYWContactCacheUpdateListener {

    @Override
    public void onFriendCacheUpdate(String currentUserid, String currentAppkey) {

    }

}
