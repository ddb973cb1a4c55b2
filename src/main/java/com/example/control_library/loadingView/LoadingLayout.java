package com.example.control_library.loadingView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A frame around a screen's content (the views placed inside it in the layout) that can show,
 * over that content, a loading spinner, an empty message or an error message with a retry
 * button. It starts showing the content. The retry button calls the listener given to
 * setOnRetryClickListener.
 */
public class LoadingLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private LinearLayout cover;
    private MaterialCircleView spinner;
    private TextView message;
    private TextView retry;
    private OnClickListener onRetryClickListener;
    private int status = STATUS_CONTENT;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.onRetryClickListener = listener;
    }

    /**
     * Shows the content (STATUS_CONTENT) or covers it with the loading, empty or error view.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_CONTENT) {
            if (cover != null) {
                cover.setVisibility(GONE);
            }
            return;
        }
        ensureCover();
        cover.setVisibility(VISIBLE);
        spinner.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        retry.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
        if (status == STATUS_LOADING) {
            message.setText("加载中...");
        } else if (status == STATUS_EMPTY) {
            message.setText("暂无数据");
        } else {
            message.setText("加载失败");
        }
    }

    public int getStatus() {
        return status;
    }

    private void ensureCover() {
        if (cover != null) {
            // Kept above content added since.
            bringChildToFront(cover);
            return;
        }
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        cover = new LinearLayout(context);
        cover.setOrientation(LinearLayout.VERTICAL);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.WHITE);
        cover.setClickable(true);
        spinner = new MaterialCircleView(context);
        cover.addView(spinner);
        message = new TextView(context);
        message.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(pad, pad, pad, pad);
        cover.addView(message);
        retry = new TextView(context);
        retry.setText("重新加载");
        retry.setTextColor(Color.WHITE);
        retry.setBackgroundColor(Color.rgb(0xCC, 0x00, 0x00));
        retry.setPadding(pad * 2, pad, pad * 2, pad);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            }
        });
        cover.addView(retry);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
