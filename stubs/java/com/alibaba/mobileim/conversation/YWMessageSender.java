/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

/** Sends messages of a conversation. */
public abstract class YWMessageSender {
    public abstract void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
