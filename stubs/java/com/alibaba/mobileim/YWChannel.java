/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim;

import android.content.res.Resources;

/** Process-wide IM channel: resources and network state. */
public class YWChannel {
    private static final YWChannel INSTANCE = new YWChannel();

    /** The network state as the IM channel sees it. */
    public static class NetWorkState {
        /**
         * true only when the channel knows there is no network. This stand-in does not watch the
         * network, so it says false and lets the login answer for itself.
         */
        public boolean isNetWorkNull() {
            return false;
        }
    }

    private final NetWorkState netWorkState = new NetWorkState();

    public static YWChannel getInstance() {
        return INSTANCE;
    }

    public NetWorkState getNetWorkState() {
        return netWorkState;
    }

    /** The resources the channel measures with (system resources: display metrics and the like). */
    public static Resources getResources() {
        return Resources.getSystem();
    }
}
