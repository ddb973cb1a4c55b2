/* Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview, not served here): a RecyclerView
 * with pull-down refresh and load-more at the end, reporting both through LoadingListener. The caller's
 * adapter is wrapped: list position 0 is the refresh header row, the addHeaderView views follow, then the
 * caller's items (so a tapped item's list position is its index + 1 + header views). */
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
 * The refresh header's row at position 0 stays zero high: its pull indicator and the load-more footer
 * are drawn in the list's top and bottom padding (there is no footer row). Views given to addHeaderView
 * come after that row and before the items, and the caller's notifyItem* changes, view types, item ids
 * and grid span sizes are passed on shifted by those rows.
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
    private WrapAdapter wrapAdapter;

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

    /** Adds a view above the items (after the refresh header row); it scrolls with them. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** The caller's adapter is always wrapped, so the list's positions count the header rows first. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        userAdapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeadersFully();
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

    /** The caller's items, without the header rows. */
    private int itemCount() {
        return userAdapter == null ? 0 : userAdapter.getItemCount();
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
                if (pullRefreshEnabled && !refreshing && loadingListener != null && atTop()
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

    /**
     * Whether the list shows its start: the first row laid out is the refresh header, at its top. (The
     * zero-high header row makes canScrollVertically(-1) count one row above even at the top.)
     */
    private boolean atTop() {
        rememberPadding();
        View first = getChildAt(0);
        return first == null || getChildAdapterPosition(first) == 0 && first.getTop() >= basePaddingTop;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !gestureUp || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || itemCount() == 0) {
            return;
        }
        // positions of the list: header rows included
        int count = getAdapter().getItemCount();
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

    /**
     * The list's real adapter: position 0 is the refresh header row (always there, zero height: the pull
     * indicator is drawn in the padding), then the views of addHeaderView, then the caller's items. The
     * caller's changes, view types, ids and grid span sizes are passed through at that offset.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /** View types of the rows the list adds; far from the small numbers callers use for their own. */
        private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + offset(), toPosition + offset());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        /** Rows before the caller's first item: the refresh header and the added header views. */
        int offset() {
            return 1 + headerViews.size();
        }

        boolean isListRow(int position) {
            return position < offset();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            return inner.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            if (position < offset()) {
                return Long.MIN_VALUE + position;
            }
            return inner.getItemId(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                View row = new View(parent.getContext());
                row.setLayoutParams(fullWidth(0));
                return new ListRowHolder(row);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER_BASE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                if (header.getLayoutParams() == null || getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    header.setLayoutParams(fullWidth(ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ListRowHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        /** Layout params spanning the whole width (all columns of a staggered grid). */
        private ViewGroup.LayoutParams fullWidth(int height) {
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                lp.setFullSpan(true);
                return lp;
            }
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof ListRowHolder)) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof ListRowHolder)) {
                inner.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof ListRowHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return holder instanceof ListRowHolder || inner.onFailedToRecycleView(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof ListRowHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof ListRowHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            spanHeadersFully();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** Holder of the refresh header row and of the added header views. */
    private static class ListRowHolder extends ViewHolder {
        ListRowHolder(View itemView) {
            super(itemView);
        }
    }

    /** In a grid the header rows take the whole width; the caller's items keep their span sizes. */
    private void spanHeadersFully() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup callers = grid.getSpanSizeLookup();
        if (callers instanceof HeaderSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new HeaderSpanLookup(grid, callers));
    }

    private class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup callers;

        HeaderSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup callers) {
            this.grid = grid;
            this.callers = callers;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter == null) {
                return callers.getSpanSize(position);
            }
            if (wrapAdapter.isListRow(position)) {
                return grid.getSpanCount();
            }
            return callers.getSpanSize(position - wrapAdapter.offset());
        }
    }
}
