/*
 * Supplies a scroll view as the wave view for PullToWaveBase and tells the base when that view
 * sits at its start or its end, so a pull can begin at either edge. On API 9 and later the inner
 * view is InternalScrollViewSDK9. It pulls ScrollView's edge-glow objects out by reflection and
 * finishes them before each draw, so the glow does not show.
 */
package com.zz.zlibrary.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import java.lang.reflect.Field;

public class PullToWaveScrollView extends PullToWaveBase<WaveScrollView> {

	public PullToWaveScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullToWaveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToWaveScrollView(Context context) {
		super(context);
	}

	@Override
	protected WaveScrollView createWaveView(Context context, AttributeSet attrs) {
		PullToWaveScrollView.this.allowInterceptTouchEvent=true;
		WaveScrollView scrollView;
		// Both variants get their vertical scroll bar hidden just below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			scrollView = new InternalScrollViewSDK9(context, attrs);
		else
			scrollView = new WaveScrollView(context, attrs);
		scrollView.setVerticalScrollBarEnabled(false);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullWaveEnd() {
		View scrollViewChild = getWaveView().getChildAt(0);
		// With no child there is nothing to scroll, so the end is not reported.
		if (null != scrollViewChild) {
			switch (getPullToWaneScrollDirection()) {
			case HORIZONTAL:
				return getWaveView().getScrollX() >= (scrollViewChild.getWidth() - getWidth());
			case VERTICAL:
			default:
				// Vertically, the end is reached once scrollY covers the child height minus this
				// view's height plus the top padding. For example, child 1500, view 800 and
				// padding 100 give a threshold of 800.
				return getWaveView().getScrollY() >= (scrollViewChild.getHeight() - getHeight()+getWaveView().getPaddingTop());
			}
		}

		return false;
	}

	@Override
	protected boolean isReadyForPullWaveStart() {
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			return getWaveView().getScrollX() == 0;
		case VERTICAL:
		default:
			// Start means the inner view sits at offset 0 on the chosen axis.
			return getWaveView().getScrollY() == 0;

		}
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	final class InternalScrollViewSDK9 extends WaveScrollView {

		private EdgeEffect mEdgeGlowTop;
		private EdgeEffect mEdgeGlowBottom;

		public InternalScrollViewSDK9(Context context, AttributeSet attrs) {
			super(context, attrs);
			getEdgeEffect();
		}

		/**
		 * Re-reads the glow fields because ScrollView may create or drop them when the mode
		 * changes.
		 */
		@Override
		public void setOverScrollMode(int mode) {
			super.setOverScrollMode(mode);
			getEdgeEffect();
		}

		@Override
		public void draw(Canvas canvas) {
			// 立即结束边缘发光效果，使其不显示
			if (mEdgeGlowTop != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				mEdgeGlowTop.finish();
				mEdgeGlowBottom.finish();
			}
			super.draw(canvas);
		}

		// 通过反射取得 ScrollView 内部的边缘发光对象
		private void getEdgeEffect() {
			try {
				Class<?> ScrollViewClazz = ScrollView.class;
				Field TopEdgeField = ScrollViewClazz.getDeclaredField("mEdgeGlowTop");
				Field BottomEdgeField = ScrollViewClazz.getDeclaredField("mEdgeGlowBottom");
				TopEdgeField.setAccessible(true);
				BottomEdgeField.setAccessible(true);
				Object topEdgeObject = TopEdgeField.get(this);
				Object bottomEdgeObject = BottomEdgeField.get(this);
				// The class-name check guards the cast. If a field is missing or unreadable, the
				// exception is printed and both fields stay null, so draw skips the finish calls.
				if (topEdgeObject != null && topEdgeObject.getClass().getName().contains("EdgeEffect")) {
					mEdgeGlowTop = (EdgeEffect) topEdgeObject;
					mEdgeGlowBottom = (EdgeEffect) bottomEdgeObject;
				}

			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
				int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
					maxOverScrollX, maxOverScrollY, isTouchEvent);
		}
	}

	@Override
	protected Interpolator getScrollAnimationInterpolator() {
		return null;
	}

	@Override
	protected void onWaveViewDrag(Mode dragMode, int dragValue) {
		
	}

	@Override
	protected void onWaveViewWaveing(Mode dragMode, int scrollValue) {
		
	}

	@Override
	protected void onWaveViewNormal(int scrollValue) {
		
	}

	@Override
	protected void onWaveViewStop(int scrollValue) {
		
	}
}
