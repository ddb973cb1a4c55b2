/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.conversation;

/** A conversation with a user or a group. */
public interface YWConversation {
}
