/* Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served here): a vertical
 * layout around a scrollable view that refreshes when pulled down at the top or up at the bottom. */
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pulling opens a header (at the start) or a footer (at the end) whose height follows half the finger's
 * travel; letting go past its full height starts a refresh and calls the listener, and
 * onRefreshComplete closes it again. Children declared in XML go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** One callback for a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Separate callbacks for a pull from the start and a pull from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    protected final LoadingView headerLayout;
    protected final LoadingView footerLayout;
    private final int fullHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullingStart;
    private float initialY;
    private float lastY;
    private boolean constructed;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        fullHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingView(context, "下拉刷新", "松开刷新");
        footerLayout = new LoadingView(context, "上拉加载更多", "松开加载更多");
        refreshableView = createRefreshableView(context, attrs);
        addLoadingViews(refreshableView);
        constructed = true;
    }

    /** Makes the scrollable view that is wrapped. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** true when the wrapped view shows its first content at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** true when the wrapped view shows its last content at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    /** Places header, wrapped view and footer; the list variant puts header and footer inside the list. */
    protected void addLoadingViews(T view) {
        super.addView(headerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(view, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!constructed) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Closes the open header or footer once the refresh has finished. */
    public final void onRefreshComplete() {
        refreshing = false;
        headerLayout.animateTo(0);
        footerLayout.animateTo(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float diff = event.getY() - initialY;
                if (Math.abs(diff) > touchSlop) {
                    if (diff > 0 && mode.permitsStart() && isReadyForPullStart()) {
                        beingDragged = true;
                        pullingStart = true;
                    } else if (diff < 0 && mode.permitsEnd() && isReadyForPullEnd()) {
                        beingDragged = true;
                        pullingStart = false;
                    }
                    lastY = event.getY();
                }
                break;
            }
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                return mode.permitsStart() && isReadyForPullStart() || mode.permitsEnd() && isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    float diff = event.getY() - initialY;
                    if (diff > touchSlop && mode.permitsStart() && isReadyForPullStart()) {
                        beingDragged = true;
                        pullingStart = true;
                    } else if (diff < -touchSlop && mode.permitsEnd() && isReadyForPullEnd()) {
                        beingDragged = true;
                        pullingStart = false;
                    }
                }
                if (beingDragged) {
                    float travel = (event.getY() - initialY) / FRICTION;
                    if (pullingStart) {
                        headerLayout.setPull((int) Math.max(0, travel), fullHeight);
                    } else {
                        footerLayout.setPull((int) Math.max(0, -travel), fullHeight);
                        onFooterPulled();
                    }
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    LoadingView pulled = pullingStart ? headerLayout : footerLayout;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled.getPull() >= fullHeight) {
                        startRefresh(pullingStart, pulled);
                    } else {
                        pulled.animateTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Keeps the footer in sight while it grows; the list variant scrolls to its end. */
    protected void onFooterPulled() {
    }

    private void startRefresh(boolean fromStart, LoadingView pulled) {
        refreshing = true;
        pulled.setRefreshing(fullHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** The header or footer: a line of text whose height is the pull distance. */
    protected static class LoadingView extends LinearLayout {
        private final TextView label;
        private final String pullText;
        private final String releaseText;
        private int pull;
        private ValueAnimator animator;

        LoadingView(Context context, String pullText, String releaseText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            setGravity(Gravity.CENTER);
            label = new TextView(context);
            label.setTextColor(Color.GRAY);
            label.setText(pullText);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            applyHeight();
        }

        int getPull() {
            return pull;
        }

        void setPull(int pull, int fullHeight) {
            if (animator != null) {
                animator.cancel();
            }
            this.pull = pull;
            label.setText(pull >= fullHeight ? releaseText : pullText);
            applyHeight();
        }

        void setRefreshing(int fullHeight) {
            label.setText("正在加载...");
            animateTo(fullHeight);
        }

        void animateTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(pull, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pull = (Integer) animation.getAnimatedValue();
                    applyHeight();
                }
            });
            animator.start();
        }

        private void applyHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                setMinimumHeight(0);
                return;
            }
            lp.height = pull;
            setLayoutParams(lp);
            label.setVisibility(pull > 0 ? VISIBLE : INVISIBLE);
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            params.height = pull;
            super.setLayoutParams(params);
        }
    }
}
