/* Stand-in for the ScrollLayout library (com.yinglan.scrolllayout, not served here): a panel that slides
 * up and down over the screen and rests opened (top at minOffset), closed (top at maxOffset) or, when
 * allowed, exited (only exitOffset pixels left showing at the bottom). */
package com.yinglan.scrolllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** progress: 0 when opened, 1 when closed, above 1 towards the exit position. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private boolean allowHorizontalScroll = true;
    private OnScrollChangedListener listener;
    private AbsListView associatedListView;
    private Status status = Status.CLOSED;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Distance from the top of this layout to the content when opened. */
    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    /** Distance from the top of this layout to the content when closed. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /** Height of the content left showing at the bottom when exited. */
    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    /** false: a mostly sideways drag is left to the children instead of moving the panel. */
    public void setAllowHorizontalScroll(boolean allow) {
        this.allowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    /** The list inside the panel: the panel moves only while that list is at its top. */
    public void setAssociatedListView(AbsListView listView) {
        this.associatedListView = listView;
    }

    public void setToExit() {
        if (supportExit) {
            jumpTo(Status.EXIT);
        }
    }

    public void scrollToExit() {
        if (supportExit) {
            animateTo(Status.EXIT);
        }
    }

    private int exitTop() {
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        return Math.max(maxOffset, height - exitOffset);
    }

    private int topFor(Status s) {
        switch (s) {
            case OPENED:
                return minOffset;
            case EXIT:
                return exitTop();
            default:
                return maxOffset;
        }
    }

    /** Content top: the panel's content is drawn shifted down by this much. */
    private int currentTop() {
        return -getScrollY();
    }

    private void moveContentTo(int top) {
        int lowest = supportExit ? exitTop() : maxOffset;
        top = Math.max(minOffset, Math.min(lowest, top));
        scrollTo(0, -top);
        if (listener != null) {
            float range = maxOffset - minOffset;
            listener.onScrollProgressChanged(range <= 0 ? 0 : (top - minOffset) / range);
            listener.onChildScroll(top);
        }
    }

    private void jumpTo(Status s) {
        if (animator != null) {
            animator.cancel();
        }
        status = s;
        if (getHeight() == 0 && s == Status.EXIT) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (status == Status.EXIT) {
                        moveContentTo(exitTop());
                    }
                }
            });
        }
        // an instant jump is not a scroll, so onScrollFinished is left for animated moves
        moveContentTo(topFor(s));
    }

    private void animateTo(final Status s) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentTop(), topFor(s));
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveContentTo((Integer) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f) {
                    status = s;
                    if (listener != null) {
                        listener.onScrollFinished(s);
                    }
                }
            }
        });
        animator.start();
    }

    private boolean listAtTop() {
        return associatedListView == null || !associatedListView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                // a touch above the content goes to whatever lies behind the panel
                if (ev.getY() < currentTop()) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && (allowHorizontalScroll || Math.abs(dy) > Math.abs(dx))) {
                    boolean opened = currentTop() <= minOffset;
                    // while opened, an upward drag or a drag inside a scrolled list belongs to the list
                    if (!opened || (dy > 0 && listAtTop())) {
                        dragging = true;
                        lastY = ev.getY();
                    }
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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ev.getY() < currentTop()) {
                    return false;
                }
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (animator != null) {
                    animator.cancel();
                }
                dragging = true;
                moveContentTo(currentTop() + (int) (ev.getY() - lastY));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animateTo(nearest());
                }
                return true;
            default:
                return true;
        }
    }

    /** The resting position closest to where the content was let go. */
    private Status nearest() {
        int top = currentTop();
        Status best = Status.OPENED;
        int bestDistance = Math.abs(top - minOffset);
        if (Math.abs(top - maxOffset) < bestDistance) {
            best = Status.CLOSED;
            bestDistance = Math.abs(top - maxOffset);
        }
        if (supportExit && Math.abs(top - exitTop()) < bestDistance) {
            best = Status.EXIT;
        }
        return best;
    }
}
