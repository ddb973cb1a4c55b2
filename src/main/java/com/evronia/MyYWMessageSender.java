/*
 * Message sender whose send override has an empty body. The message, timeout and callback are
 * accepted, but no send or callback call is made.
 */
package com.evronia;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageSender;

public class MyYWMessageSender extends YWMessageSender {
  @Override
  public void sendMessage(YWMessage message, long timeout,IWxCallback callback) {

  }
}
