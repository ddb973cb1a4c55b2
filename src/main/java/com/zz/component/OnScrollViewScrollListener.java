/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
package com.zz.component;

public interface OnScrollViewScrollListener {
	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
