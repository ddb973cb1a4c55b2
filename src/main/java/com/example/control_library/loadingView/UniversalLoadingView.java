package com.example.control_library.loadingView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A cover laid over a screen's content while its data loads: a spinner with "加载中...", a
 * "加载失败，点击重新加载" message whose tap calls the ReloadListner, an "暂无数据" message, or
 * nothing (GONE). postLoadState may be called from any thread; the change is made on the main
 * thread.
 */
public class UniversalLoadingView extends LinearLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaterialCircleView spinner;
    private final TextView message;
    private ReloadListner reloadListner;
    private State state = State.LOADING;

    public UniversalLoadingView(Context context) {
        this(context, null);
    }

    public UniversalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // The cover takes the touches meant for the content under it.
        setClickable(true);
        spinner = new MaterialCircleView(context);
        addView(spinner);
        message = new TextView(context);
        message.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        addView(message);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.LOADING_FALIED && reloadListner != null) {
                    applyState(State.LOADING);
                    reloadListner.reload();
                }
            }
        });
        applyState(State.LOADING);
    }

    public void setOnReloadListener(ReloadListner reloadListner) {
        this.reloadListner = reloadListner;
    }

    public void postLoadState(final State state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyState(state);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyState(state);
                }
            });
        }
    }

    private void applyState(State newState) {
        state = newState == null ? State.GONE : newState;
        switch (state) {
            case GONE:
                setVisibility(GONE);
                break;
            case LOADING:
                setVisibility(VISIBLE);
                spinner.setVisibility(VISIBLE);
                message.setText("加载中...");
                break;
            case LOADING_FALIED:
                setVisibility(VISIBLE);
                spinner.setVisibility(GONE);
                message.setText("加载失败，点击重新加载");
                break;
            case LOADING_EMPTY:
                setVisibility(VISIBLE);
                spinner.setVisibility(GONE);
                message.setText("暂无数据");
                break;
            default:
                break;
        }
    }

    /**
     * What the cover shows.
     */
    public enum State {
        /** Loading: the spinner. */
        LOADING,
        /** Loading failed: a tap reloads. */
        LOADING_FALIED,
        /** Nothing to show. */
        LOADING_EMPTY,
        /** Loaded: the cover is hidden. */
        GONE
    }

    /**
     * Told when the user taps the cover after a failed load.
     */
    public interface ReloadListner {
        void reload();
    }
}
