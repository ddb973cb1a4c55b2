package com.zz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that refreshes when pulled down from its top: while the user drags, a header grows
 * above the first row ("下拉刷新", then "松开刷新" once it is fully shown); letting go there starts
 * a run ("正在刷新...") and calls OnPullDownListener.onStartRun. startRun() starts a run from code,
 * endRun() ends it and hides the header. The header is the list's first header view, so item
 * positions given to click listeners are one ahead of the adapter's.
 */
public class ZPulldownableListView extends ListView {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_RUNNING = 3;

    private final LinearLayout header;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final int headerHeight;
    private int state = STATE_IDLE;
    private float downY = -1;
    private OnPullDownListener onPullDownListener;

    public ZPulldownableListView(Context context) {
        this(context, null);
    }

    public ZPulldownableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ZPulldownableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // The outer layout's height is what the drag changes; its content keeps the full height
        // and sits at the bottom, so it slides into view as the header grows.
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        content.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setPadding(headerHeight / 5, 0, 0, 0);
        content.addView(headerText);
        header.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        content.setVisibility(View.GONE);
        addHeaderView(header, null, false);
    }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        this.onPullDownListener = onPullDownListener;
    }

    /**
     * Shows the header as refreshing and tells the listener to load.
     */
    public void startRun() {
        state = STATE_RUNNING;
        setHeaderHeight(headerHeight);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
        if (onPullDownListener != null) {
            onPullDownListener.onStartRun(this);
        }
    }

    /**
     * Ends the current run (if any) and hides the header.
     */
    public void endRun() {
        state = STATE_IDLE;
        headerProgress.setVisibility(View.GONE);
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) header.getLayoutParams();
        lp.height = Math.max(0, height);
        header.getChildAt(0).setVisibility(lp.height > 0 ? View.VISIBLE : View.GONE);
        header.setLayoutParams(lp);
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == STATE_RUNNING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && isAtTop()) {
                    downY = ev.getY();
                }
                if (downY >= 0) {
                    // Half the finger's travel, so the header follows with some resistance.
                    int pulled = (int) ((ev.getY() - downY) / 2);
                    if (pulled > 0 && isAtTop()) {
                        setHeaderHeight(pulled);
                        state = pulled >= headerHeight ? STATE_RELEASE : STATE_PULL;
                        headerText.setText(state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
                        return true;
                    } else if (state != STATE_IDLE) {
                        state = STATE_IDLE;
                        setHeaderHeight(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (state == STATE_PULL || state == STATE_RELEASE) {
                    boolean release = state == STATE_RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    // The list saw only the start of this drag: cancel it there so no row is clicked.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (release) {
                        startRun();
                    } else {
                        endRun();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Told when a run starts (pulled down and released, or startRun()).
     */
    public interface OnPullDownListener {
        void onStartRun(ZPulldownableListView listView);
    }
}
