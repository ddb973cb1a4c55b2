/*
 * Customizes how the IM SDK's tribe @-message page opens a chat. Both methods point at the SDK's
 * WxChattingActvity. The intent built for an @ message opens that message's tribe conversation and
 * carries the conversation type, the conversation id, a user context built from the user id and
 * app key, and the message itself.
 */
package com.evronia.sample;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMTribeAtPageOperation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.utility.UserContext;

public class AtMsgListOperationSample extends IMTribeAtPageOperation {

	public AtMsgListOperationSample(Pointcut pointcut) {
		super(pointcut);
	}

	@Deprecated
	@Override
	public Class getChattingActivityClass() {
		return WxChattingActvity.class;
	}

	@Override
	public Intent getStartChatActivityIntent(Context packageContext,
			String appFromApp, String userIdFromUsr, YWMessage atMessage) {
		Intent intent = new Intent(packageContext, WxChattingActvity.class);
		intent.putExtra("conversationType",
				YWConversationType.Tribe);
		intent.putExtra("conversationId",
				atMessage.getConversationId());
		intent.putExtra("user_context", new UserContext(
				userIdFromUsr, appFromApp));
		intent.putExtra("atMsg", atMessage);
		// If a chat screen is already in the task, the screens above it are cleared and it
		// receives this intent instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

}
