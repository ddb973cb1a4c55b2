/* Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview, not served here): a RecyclerView
 * with pull-down refresh and load-more at the end, reporting both through LoadingListener. */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The refresh header and the load-more footer are drawn in the list's top and bottom padding, so the
 * caller's adapter keeps its own positions. Views given to addHeaderView come before the items, as in
 * the library, and shift adapter positions by their count.
 */
public class XRecyclerView extends RecyclerView {

    /** Receives the user's pull-down (onRefresh) and the end of the list being reached (onLoadMore). */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 2f;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private Drawable arrow;

    private final int headerHeight;
    private final int footerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int basePaddingTop = -1;
    private int basePaddingBottom = -1;
    private int pullHeight;
    private float lastY = -1;
    private float downRawY;
    /** Whether the last finished gesture moved the finger up (towards later items). */
    private boolean gestureUp;
    private ValueAnimator headerAnimator;

    private final List<View> headerViews = new ArrayList<>();
    private Adapter userAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (44 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            applyPadding();
        }
    }

    /** The style number of the refresh spinner; this stand-in draws one kind of indicator for all. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /** The style number of the load-more spinner; this stand-in draws one kind of indicator for all. */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    /** The arrow drawn in the refresh header while pulling. */
    public void setArrowImageView(int resId) {
        this.arrow = resId == 0 ? null : getResources().getDrawable(resId);
        invalidate();
    }

    /** true: every page is loaded, the footer says so and onLoadMore is no longer called. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        applyPadding();
    }

    /** Ends a refresh: the header closes. */
    public void refreshComplete() {
        refreshing = false;
        animateHeaderTo(0);
    }

    /** Ends a load-more: the footer closes (unless there is no more). */
    public void loadMoreComplete() {
        loadingMore = false;
        applyPadding();
    }

    /** Opens the header and starts a refresh, as a pull-down would. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            startRefresh();
        }
    }

    /** true opens the header and calls onRefresh; false closes it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refresh();
        } else {
            refreshComplete();
        }
    }

    /** Back to the first state: no refresh, no load-more, more pages allowed. */
    public void reset() {
        noMore = false;
        loadingMore = false;
        refreshComplete();
        applyPadding();
    }

    /** Adds a view above the items; it scrolls with them. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (userAdapter != null) {
            super.setAdapter(new HeaderAdapter(userAdapter));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        userAdapter = adapter;
        if (adapter != null && !headerViews.isEmpty()) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        scrollToPosition(0);
        animateHeaderTo(headerHeight);
        applyPadding();
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    private void rememberPadding() {
        if (basePaddingTop < 0) {
            basePaddingTop = getPaddingTop();
            basePaddingBottom = getPaddingBottom();
        }
    }

    private void applyPadding() {
        rememberPadding();
        boolean footer = loadingMore || (noMore && itemCount() > 0);
        setPadding(getPaddingLeft(), basePaddingTop + pullHeight, getPaddingRight(),
                basePaddingBottom + (footer ? footerHeight : 0));
        invalidate();
    }

    private void setPullHeight(int height) {
        pullHeight = Math.max(0, height);
        applyPadding();
    }

    private void animateHeaderTo(int target) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(pullHeight, target);
        headerAnimator.setDuration(250);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    private int itemCount() {
        Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downRawY = e.getRawY();
            gestureUp = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            gestureUp = e.getRawY() < downRawY;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && !canScrollVertically(-1)
                        && (dy > 0 || pullHeight > 0)) {
                    if (headerAnimator != null) {
                        headerAnimator.cancel();
                    }
                    setPullHeight((int) (pullHeight + dy));
                    if (pullHeight > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && pullHeight > 0) {
                    if (pullHeight >= headerHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateHeaderTo(0);
                    }
                    // lets the list end its drag state as well
                    super.onTouchEvent(e);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !gestureUp || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int count = itemCount();
        if (layoutManager == null || count == 0) {
            return;
        }
        int last;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            last = count - 1;
        }
        if (last >= count - 1) {
            loadingMore = true;
            applyPadding();
            scrollBy(0, footerHeight);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        rememberPadding();
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        if (pullHeight > 0) {
            String text = refreshing ? "正在刷新..." : pullHeight >= headerHeight ? "释放立即刷新" : "下拉刷新";
            float cy = basePaddingTop + pullHeight / 2f;
            float cx = getWidth() / 2f;
            c.drawText(text, cx, cy - textOffset, textPaint);
            if (arrow != null && !refreshing) {
                int size = (int) (textPaint.getTextSize() * 1.5f);
                float textWidth = textPaint.measureText(text);
                int left = (int) (cx - textWidth / 2 - size * 1.5f);
                int top = (int) (cy - size / 2f);
                c.save();
                if (pullHeight >= headerHeight) {
                    c.rotate(180, left + size / 2f, cy);
                }
                arrow.setBounds(left, top, left + size, top + size);
                arrow.draw(c);
                c.restore();
            }
        }
        if (loadingMore || (noMore && itemCount() > 0)) {
            String text = loadingMore ? "正在加载..." : "没有更多了";
            float cy = getHeight() - basePaddingBottom - footerHeight / 2f;
            c.drawText(text, getWidth() / 2f, cy - textOffset, textPaint);
        }
    }

    /** Puts the views of addHeaderView before the caller's items and forwards its changes with that offset. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER_BASE = -10000;
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE - position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - headerViews.size()) {
                View header = headerViews.get(TYPE_HEADER_BASE - viewType);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setFullSpan(true);
                    header.setLayoutParams(lp);
                }
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position < headerViews.size()) {
                            return grid.getSpanCount();
                        }
                        return old.getSpanSize(position - headerViews.size());
                    }
                });
            }
        }
    }
}
