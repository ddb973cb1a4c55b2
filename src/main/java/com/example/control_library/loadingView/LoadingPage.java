/*
 * A reusable loading-page view that inflates the loading_page layout into itself and keeps
 * references to its ripple container, image and text. Callers either set the image and text
 * directly or pick one of two preset states with setLodingImg. When a ripple on the container
 * finishes, onComplete passes it to the registered OnLoadReapplication callback so the host can
 * retry loading. Each constructor runs initViews, so the child references are set before any
 * setter is called.
 */
package com.example.control_library.loadingView;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.R;

/**自定义加载页
 * package name:com.example.control_library.loadingView
 * class name:  LoadingPage
 */
public class LoadingPage extends LinearLayout implements RippleView.OnRippleCompleteListener {
    /**
     * Each constructor ends with initViews; without it the child view fields stay null and every
     * setter would throw NullPointerException.
     */
    public LoadingPage(Context context) {
        super(context);
        initViews();
    }

    public LoadingPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    TextView loding_text;
    ImageView loding_img;
    View view;
    RippleView rippleView;
    /**
     * Starts null and stays null until setOnLoadReapplication is called; onComplete checks for
     * that.
     */
    OnLoadReapplication onLoadReapplication;

    public void setOnLoadReapplication(OnLoadReapplication onLoadReapplication) {
        this.onLoadReapplication = onLoadReapplication;
    }

    void initViews() {
        // Passing this as the root attaches the inflated children to this layout and returns this,
        // so the lookups below search those children.
        view = View.inflate(getContext(), R.layout.loading_page, this);
        rippleView = view.findViewById(R.id.loding_RippleView);
        // Registering here routes every ripple completion on the container to onComplete.
        rippleView.setOnRippleCompleteListener(this);
        loding_text = view.findViewById(R.id.loding_text);
        loding_img = view.findViewById(R.id.loding_img);
    }

    public void setContent(String content) {
        loding_text.setText(content);
    }

    public void setLoding_img(int img) {
        loding_img.setImageResource(img);
    }

    /**
     * 1,没有数据
     * 2,加载失败
     *
     * @param type
     */
    public void setLodingImg(int type) {
        // Only 1 (no data) and 2 (failed, tap to reload) are handled; any other value leaves the
        // current image and text as they are.
        switch (type) {
            case 1:
                loding_img.setImageResource(R.drawable.no_data);
                loding_text.setText("没有数据");
                break;
            case 2:
                loding_img.setImageResource(R.drawable.loading_fail);
                loding_text.setText("点击重新加载");
                break;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // With no listener registered, a finished ripple does nothing.
        if (onLoadReapplication != null)
            onLoadReapplication.loadReapplication(rippleView);
    }

    /**
     * Receives the RippleView whose ripple finished, so a host can start loading again from the
     * tap.
     */
    public interface OnLoadReapplication {
        public void loadReapplication(RippleView rippleView);
    }
}
