/*
 * Footer for a swipe-to-load layout that changes its prompt text as the user pulls up. It switches
 * to a spinner while loading and hides the spinner when loading completes. The pull distance is
 * compared with a fixed footer height to decide which prompt to show.
 */
package com.example.lovec.vintners.view.refreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.example.control_library.loadingView.MaterialCircleView;
import com.example.lovec.vintners.R;

/**
 * 上拉加载更多的底部视图
 */

public class QXLoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private TextView tvLoadMore;
    private MaterialCircleView progressBar;
    private int mFooterHeight;

    public QXLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public QXLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QXLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the footer height once; it is the pull distance at which the prompt changes to
        // release-to-load.
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onSwipe, onLoadMore and complete use both views, so the footer must come from a layout
        // that holds both ids.
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        progressBar = (MaterialCircleView) findViewById(R.id.progressbar);
    }

    @Override
    public void onSwipe(int y, boolean isComplete) {
        if (!isComplete) {
            progressBar.setVisibility(GONE);
            // y is negative while pulling up, so its negation is compared. With a height of 60, y
            // = -70 gives 70 ≥ 60 and shows the release prompt, while y = -30 keeps the pull
            // prompt.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText("松开加载更多");
            } else {
                tvLoadMore.setText("上拉加载更多");
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText("加载中");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void complete() {
        // Only the spinner is hidden here; the loading text stays until the next onSwipe replaces
        // it.
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onReset() {
    }
}
