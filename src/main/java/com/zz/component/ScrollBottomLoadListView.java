package com.zz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ZPulldownableListView that also loads more at its end: when the user scrolls to the last row
 * and stops, the bottom view shows "加载中..." and OnScrollBottomListener.onBottomLoad is called
 * once; endLoad() ends that load. hasMoreLoad(false) stops further bottom loads until
 * hasMoreLoad(true); a pull-down run is never joined by a bottom load.
 */
public class ScrollBottomLoadListView extends ZPulldownableListView implements AbsListView.OnScrollListener {
    private final LinearLayout bottomView;
    private final LinearLayout bottomContent;
    private OnScrollBottomListener onScrollBottomListener;
    private boolean loading;
    private boolean hasMore = true;
    private boolean loadViewRemoved;

    public ScrollBottomLoadListView(Context context) {
        this(context, null);
    }

    public ScrollBottomLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ScrollBottomLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // A hidden row still takes its height in a ListView, so the content inside is what hides.
        bottomView = new LinearLayout(context);
        bottomContent = new LinearLayout(context);
        bottomContent.setOrientation(LinearLayout.HORIZONTAL);
        bottomContent.setGravity(Gravity.CENTER);
        bottomContent.setPadding(pad, pad, pad, pad);
        bottomContent.setVisibility(View.GONE);
        bottomContent.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        bottomContent.addView(text);
        bottomView.addView(bottomContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(bottomView, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    public void hideBottomView() {
        bottomContent.setVisibility(View.GONE);
    }

    /**
     * Takes the bottom view out of the list (so a footer of the caller's is the last row); bottom
     * loads are still reported.
     */
    public void removeLoadView() {
        if (!loadViewRemoved) {
            removeFooterView(bottomView);
            loadViewRemoved = true;
        }
    }

    /**
     * Ends the current bottom load.
     */
    public void endLoad() {
        loading = false;
        hideBottomView();
    }

    /**
     * Whether there is more to load below the last row.
     */
    public void hasMoreLoad(boolean hasMore) {
        this.hasMore = hasMore;
        if (!hasMore) {
            endLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void startLoad() {
        int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (loading || !hasMore || onScrollBottomListener == null || rows <= 0) {
            return;
        }
        loading = true;
        bottomContent.setVisibility(View.VISIBLE);
        onScrollBottomListener.onBottomLoad(this);
    }

    /**
     * Told when the user has scrolled to the end of the list.
     */
    public interface OnScrollBottomListener {
        void onBottomLoad(ScrollBottomLoadListView listView);
    }
}
