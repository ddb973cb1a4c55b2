package com.example.control_library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that asks for more rows when the user scrolls to its end: the footer shows
 * "加载中..." and the OnLoadMoreListener is called once. The load counts as finished as soon as
 * the adapter reports a change (notifyDataSetChanged or notifyDataSetInvalidated), which hides
 * the footer and allows the next request.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener userScrollListener;
    private final LinearLayout footer;
    private boolean loading;
    private ListAdapter observedAdapter;

    private final DataSetObserver finishObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            finishLoading();
        }

        @Override
        public void onInvalidated() {
            finishLoading();
        }
    };

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        footer.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        footer.addView(text);
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The list needs scroll events itself; the caller's listener is called from here.
        userScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(finishObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(finishObserver);
        }
        finishLoading();
        super.setAdapter(adapter);
    }

    private void finishLoading() {
        loading = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void startLoading() {
        // Nothing to page through while the list is empty or a load is still running.
        if (loading || onLoadMoreListener == null || observedAdapter == null || observedAdapter.getCount() == 0) {
            return;
        }
        loading = true;
        footer.setVisibility(View.VISIBLE);
        onLoadMoreListener.onloadMore();
    }

    /**
     * Told when the user has scrolled to the end of the list.
     */
    public interface OnLoadMoreListener {
        void onloadMore();
    }
}
