/* Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout, not served here): a layout
 * around a scrollable target that refreshes when pulled down at its top and loads more when pulled up at
 * its end. Its children are an optional header, the target and an optional footer (a
 * SwipeLoadMoreFooterLayout), in that order. */
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final float DRAG_RATE = 0.5f;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private final int defaultTriggerHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true opens the header and calls onRefresh; false ends the refresh and closes it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            if (loadingMore) {
                return;
            }
            startRefresh();
        } else {
            this.refreshing = false;
            trigger(header).complete();
            closeTo0(header);
        }
    }

    /** true opens the footer and calls onLoadMore; false ends the load and closes it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore) {
            return;
        }
        if (loadingMore) {
            if (refreshing) {
                return;
            }
            startLoadMore();
        } else {
            this.loadingMore = false;
            trigger(footer).complete();
            closeTo0(footer);
        }
    }

    private void startRefresh() {
        refreshing = true;
        trigger(header).onRelease();
        animateTo(triggerHeight(header), null);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        trigger(footer).onRelease();
        animateTo(-triggerHeight(footer), null);
        if (footer instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void closeTo0(final View view) {
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (offset == 0) {
                    trigger(view).onReset();
                }
            }
        });
    }

    private int triggerHeight(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultTriggerHeight;
    }

    /** A header or footer that is not a SwipeTrigger gets no callbacks. */
    private SwipeTrigger trigger(View view) {
        if (view instanceof SwipeTrigger) {
            return (SwipeTrigger) view;
        }
        return NO_TRIGGER;
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onSwipe(int y, boolean isComplete) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void complete() {
        }

        @Override
        public void onReset() {
        }
    };

    private void setOffset(int offset) {
        this.offset = offset;
        // while the finger drags the pull is not complete; once released the view settles on its own
        boolean complete = !dragging;
        if (offset > 0) {
            trigger(header).onSwipe(offset, complete);
        } else if (offset < 0) {
            trigger(footer).onSwipe(offset, complete);
        }
        requestLayout();
    }

    private void animateTo(int to, Animator.AnimatorListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        header = null;
        target = null;
        footer = null;
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else if (first == null) {
                first = child;
            } else if (target == null) {
                header = first;
                target = child;
            }
        }
        if (target == null) {
            target = first;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target == null) {
            findChildren();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{header, footer}) {
            if (v != null) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        int targetBottom = top + (target != null ? target.getMeasuredHeight() : 0);
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, targetBottom, left + footer.getMeasuredWidth(),
                    targetBottom + footer.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        return onRefreshListener != null && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return onLoadMoreListener != null && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    lastY = ev.getY();
                    trigger(dy > 0 ? header : footer).onPrepare();
                }
                break;
            }
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                        dragging = true;
                        trigger(dy > 0 ? header : footer).onPrepare();
                    } else {
                        return true;
                    }
                }
                int next = offset + (int) ((ev.getY() - lastY) * DRAG_RATE);
                lastY = ev.getY();
                if (next > 0 && !canPullDown() || next < 0 && !canPullUp()) {
                    next = 0;
                }
                setOffset(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && offset >= triggerHeight(header) && offset > 0) {
                        startRefresh();
                    } else if (up && -offset >= triggerHeight(footer) && offset < 0) {
                        startLoadMore();
                    } else {
                        closeTo0(offset >= 0 ? header : footer);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
