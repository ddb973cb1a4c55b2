/*
 * Hosts a PullToWaveScrollView from a fixed layout and lets subclasses fill it through the addView
 * overloads. A single optional header sits in the frame layout fl above the scroll content. Its
 * measured height becomes the inner scroll view's top padding, and onWaveValueChange shifts the
 * header as the wave value changes. The header and addView methods use fl and WaveView, so they
 * need onCreate to have run first.
 */
package com.zz.zlibrary.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;
import com.zz.R;
import com.zz.zlibrary.utils.SystemUtils;

public class BaseVirticalWaveScrollViewActivity extends Activity implements PullToWaveBase.WaveValueListener {
	protected PullToWaveScrollView WaveView;
	/**
	 * Read only when the posted demo task runs, so a subclass can set it in its own onCreate after
	 * calling super.
	 */
	protected boolean demoWave = false;
	protected FrameLayout fl;
	/**
	 * At most one header is allowed; both add methods throw once this is set.
	 */
	private View headerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basevirticalwavescrollview);
		WaveView = (PullToWaveScrollView) findViewById(R.id.ptwsv);
		if (WaveView == null)
			throw new RuntimeException("PullToWaveScrollView No Find");
		// The task first runs 50 ms later and re-posts itself every 20 ms while the inner view
		// still has zero width. It then scrolls by minus 100 dp converted to pixels.
		WaveView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (demoWave && WaveView.isPullToWaveEnabled()) {
					// 等待布局完成后再执行演示滚动
					if (WaveView.getWaveView().getWidth() == 0)
						WaveView.postDelayed(this, 20);
					else
						WaveView.smoothScroll(-1 * SystemUtils
								.dipToPixel(BaseVirticalWaveScrollViewActivity.this, 100));
				}
			}
		}, 50);
		fl = (FrameLayout) findViewById(R.id.fl);
		WaveView.setWaveValueListener(this);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void useOverScroll(boolean use) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			WaveView.getWaveView().setOverScrollMode(
					use ? View.OVER_SCROLL_ALWAYS
							: View.OVER_SCROLL_NEVER);
	}

	protected void addHeaderFloatView(View view) {
		if (headerView != null)
			throw new RuntimeException("Has added a headerfloatview");
		fl.addView(view);
		headerView = view;
		// Measuring here gives the header a height before any layout pass, and the padding below
		// needs that height.
		view.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Top padding equal to the header height keeps the scroll content from starting under the
		// header.
		WaveView.getWaveView().setPadding(WaveView.getWaveView().getPaddingLeft(),
				view.getMeasuredHeight(),
				WaveView.getWaveView().getPaddingRight(), WaveView.getWaveView().getPaddingBottom());
	}

	protected void addHeaderFloatViewWithHeightSpec(View view, int hight) {
		if (headerView != null)
			throw new RuntimeException("Has added a headerfloatview");
		fl.addView(view);
		headerView = view;
		view.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(hight, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		WaveView.getWaveView().setPadding(WaveView.getWaveView().getPaddingLeft(),
				view.getMeasuredHeight(),
				WaveView.getWaveView().getPaddingRight(), WaveView.getWaveView().getPaddingBottom());
	}

	@Override
	public void onWaveValueChange(int value) {
		// A negative value moves the header down by its size, so -40 gives translationY 40.
		// Positive values are clamped to 0, so the header stays at its resting place.
		if (headerView != null) {
			if (value > 0)
				value = 0;

			ViewHelper.setTranslationY(headerView, -1 * value);
		}
	}

	protected void addView(View view) {
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected void addView(int layoutid) {
		// A null root means the layout's own root params are not applied; the MATCH_PARENT params
		// below are used instead.
		View view = LayoutInflater.from(this).inflate(layoutid, null);
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected void addView(View view, ViewGroup.LayoutParams lp) {
		WaveView.addView(view, lp);

	}

	protected void addView(int layoutid, ViewGroup.LayoutParams lp) {
		View view = LayoutInflater.from(this).inflate(layoutid, null);
		addView(view, lp);

	}
}
