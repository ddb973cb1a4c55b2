/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.contact;

/** Switches of the contact features. */
public class YWContactManager {
    private static volatile boolean blackListEnabled;

    public static boolean isBlackListEnable() {
        return blackListEnabled;
    }

    public static void enableBlackList() {
        blackListEnabled = true;
    }
}
