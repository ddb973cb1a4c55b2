/*
 * Customizes the IM SDK's tribe @-message list page. It inflates an app title bar whose title
 * shows the SDK's @-message string in white, turns off the indicator line, and returns 0 rather
 * than a resource id for the four tab image and color hooks. It also supplies an app layout for
 * the empty list.
 */
package com.evronia.sample;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMTribeAtPageUI;
import com.example.lovec.vintners.R;

public class AtMsgListUISample extends IMTribeAtPageUI {

	public AtMsgListUISample(Pointcut pointcut) {
		super(pointcut);
	}

	@Override
	public View getCustomTitle(Activity packageContext, Context context,
			LayoutInflater inflater) {
		// Inflated with a null parent, so the root element's XML layout parameters are not applied
		// here; the SDK places the returned view.
		RelativeLayout titleView = (RelativeLayout) inflater.inflate(
				R.layout.custom_at_msg_titlebar, null);
		TextView titleTxt = (TextView) titleView.findViewById(R.id.title_txt);
		// The text comes from the IM SDK's own string resources rather than the app's R class.
		titleTxt.setText(context.getResources().getString(
				com.alibaba.mobileim.R.string.aliwx_at_message_title));
		titleTxt.setTextColor(Color.WHITE);
		// The listener body is empty, so tapping the title has no effect.
		titleTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 右上角可添加对应文字，如“全部标记为已读”
			}
		});
		return titleView;
	}

	@Override
	public boolean isNeedDrawIndicatorLine() {
		return false;
	}

	@Override
	public int getCustomSendAtMsgTabIndicatorImageSrcId() {
		return 0;
	}

	@Override
	public int getCustomRecAtMsgTabIndicatorImageSrcId() {
		return 0;
	}

	@Override
	public int getCustomAtMsgTabTextColorId() {
		return 0;
	}

	@Override
	public int getCustomAtMsgTabIndicatorColorId() {
		return 0;
	}

	@Override
	public View getCustomEmptyViewInTribeAtMsgList(Context context) {
		// A new empty view is inflated on every call, again with no parent.
		View emptyView = LayoutInflater.from(context).inflate(
				R.layout.custom_at_msg_list_empty_view, null);
		return emptyView;
	}

}
