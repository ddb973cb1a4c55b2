/*
 * Extends ScrollView to report its vertical offset to one OnScrollListener and to leave mostly
 * horizontal drags to its children. While a finger moves, each change in scrollY is reported at
 * once. After release or cancel, handler polls getScrollY until two reads match and reports each
 * read, which covers any fling that follows the finger.
 */
package com.zz.zlibrary.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class WaveScrollView extends ScrollView {

	private float xDistance;
	private float yDistance;
	private float xLast;
	private float yLast;
	private int lastScrollY;
	private OnScrollListener onScrollListener;

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Each message reports the current offset, including the final unchanged one. It
			// re-sends itself only while the offset still differs from the last read.
			int scrollY = getScrollY();
			if (lastScrollY != scrollY) {
				// 仍在滚动，继续检测
				lastScrollY = scrollY;
				handler.sendMessage(handler.obtainMessage());
			}

			if (onScrollListener != null) {
				onScrollListener.onScroll(scrollY);
			}
		}

	};

	public WaveScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WaveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaveScrollView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// 捕获手指触摸按下动作
		case MotionEvent.ACTION_DOWN:
			// Resets the baseline so the first move reports only a real change.
			lastScrollY = getScrollY();
			break;
		// 捕获手指触摸离开动作
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (onScrollListener != null) {
				handler.sendMessage(handler.obtainMessage());
			}
			break;
		// 捕获手指触摸移动动作
		case MotionEvent.ACTION_MOVE:
			int scrolly = getScrollY();
			if (lastScrollY != scrolly) {

				lastScrollY = scrolly;
				if (onScrollListener != null) {
					onScrollListener.onScroll(lastScrollY);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public interface OnScrollListener {
		public void onScroll(int scrollY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:

			final float curX = ev.getX();
			final float curY = ev.getY();

			// Each move adds its offsets from the down position to the totals. For example, totals
			// of 30 across and 10 down give 30 > 20, so the event is not intercepted and goes to
			// the child.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);

			// 以横向滑动为主时不拦截，交给子视图处理
			if (xDistance > yDistance * 2) {
				return false;
			}

		}
		return super.onInterceptTouchEvent(ev);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

}
