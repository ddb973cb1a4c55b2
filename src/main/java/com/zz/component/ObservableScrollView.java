package com.zz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to an OnScrollViewScrollListener (used to fade a
 * title bar in as the content scrolls).
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollViewScrollListener onScrollViewScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollViewScrollListener(OnScrollViewScrollListener listener) {
        this.onScrollViewScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollViewScrollListener != null) {
            onScrollViewScrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
