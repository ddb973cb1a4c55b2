/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.tribe;

/** An IM group (tribe). */
public interface YWTribe {
    long getTribeId();

    String getTribeName();
}
