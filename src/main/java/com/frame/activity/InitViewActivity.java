package com.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.base_library.R;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Base of the OA screens. A subclass describes its screen in initParams (content layout, title
 * bar), and the base puts the content under a title bar with a back button (R.id.ivBack), a title
 * (R.id.tvTitle) and a right button (R.id.tvRight), then calls initView and initData in that order.
 * The back button goes back and the right button calls onRightCLick.
 */
public abstract class InitViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * What the screen shows. Fields left at their defaults show nothing: no content, no title
     * bar, no back or right button.
     */
    public static class ViewParams {
        /**
         * Layout put under the title bar; 0 for none.
         */
        public int contentId;
        /**
         * String resource shown as the title; 0 leaves the title empty.
         */
        public int titleId;
        /**
         * String resource shown on the right button; 0 leaves it empty.
         */
        public int rightId;
        /**
         * Whether the title bar (R.id.rlTitle) is shown.
         */
        public boolean showTitle;
        public boolean showBack;
        public boolean showRight;
    }

    /**
     * This screen, for code that needs the activity from inner classes.
     */
    protected Activity activity;
    protected TextView tvTitle;
    protected TextView tvRight;
    private KProgressHUD hud;

    /**
     * Fills params before any view exists.
     */
    protected abstract void initParams(ViewParams params);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen draws its own title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        ViewParams params = new ViewParams();
        initParams(params);

        setContentView(R.layout.frame_activity_init_view);
        View rlTitle = findViewById(R.id.rlTitle);
        TextView ivBack = (TextView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        FrameLayout frameContent = (FrameLayout) findViewById(R.id.frameContent);
        if (params.contentId != 0) {
            getLayoutInflater().inflate(params.contentId, frameContent, true);
        }

        rlTitle.setVisibility(params.showTitle ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(params.showBack ? View.VISIBLE : View.INVISIBLE);
        tvRight.setVisibility(params.showRight ? View.VISIBLE : View.INVISIBLE);
        if (params.titleId != 0) {
            tvTitle.setText(params.titleId);
        }
        if (params.rightId != 0) {
            tvRight.setText(params.rightId);
        }
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        initView();
        initData();
    }

    /**
     * Looks up and sets up the views; the content layout is in place.
     */
    protected void initView() {
    }

    /**
     * Loads what the screen shows; runs after initView.
     */
    protected void initData() {
    }

    /**
     * Called when the right button of the title bar is tapped.
     */
    protected void onRightCLick() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvRight) {
            onRightCLick();
        }
    }

    /**
     * Shows a modal progress indicator with the given text; a second call only changes the text.
     */
    public void showDialog(String content) {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(content).show();
    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * Closes the soft keyboard if it is open.
     */
    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        View target = focus != null ? focus : getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the window.
        dismissDialog();
        super.onDestroy();
    }
}
