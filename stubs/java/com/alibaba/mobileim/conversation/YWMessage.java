/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.conversation;

import java.io.Serializable;

/** One IM message. */
public interface YWMessage extends Serializable {
    String getConversationId();
}
