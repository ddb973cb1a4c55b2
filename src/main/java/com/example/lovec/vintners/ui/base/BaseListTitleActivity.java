/*
 * Base screen that places subclass content under a toolbar with a back arrow and a title text
 * view. onCreate inflates the shared layout, sets the toolbar up as the support action bar, copies
 * the activity title into it and fetches the token map. Subclasses then place their content in the
 * FrameLayout fl through the addView overloads. Every touch passes through dispatchTouchEvent,
 * which closes the soft keyboard when a press lands outside the focused EditText.
 */
package com.example.lovec.vintners.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.zz.utils.Utils;

import java.util.Map;

public class BaseListTitleActivity extends AppCompatActivity {

    public String DATA_ENTITY_KEY = "DATA_ENTITY_KEY";

    protected TextView toolbarTitle;
    protected FrameLayout fl;
    protected Toolbar toolbar;
    /**
     * Set once setToolbarTitle reaches an existing title view; onCreate skips copying the activity
     * title when it is true.
     */
    private boolean isSetTitle = false;
    protected Map<String,String> mapToken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_title);
        fl=(FrameLayout)findViewById(R.id.fl);
        initToolbar();

        toolbar.setNavigationIcon(R.drawable.back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Falls back to the activity's own title, so a label set for the activity appears in the
        // toolbar without subclass code.
        CharSequence title=getTitle();
        if(!TextUtils.isEmpty(title)&&!isSetTitle)
            setToolbarTitle(title);

        // Read after the layout is ready, so subclasses can use mapToken once super.onCreate has
        // returned.
        mapToken = MyApplication.getInstance().getMapToken();
    }
    /**
     * colorId is a color resource id resolved through getResources, not a packed ARGB value.
     */
    public void setToolbarColor(int colorId) {
        if(toolbar!=null)
            toolbar.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(getString(resId));
    }

    /**
     * Does nothing until initToolbar has found the toolbar_title view, so a call made before that
     * setup is lost.
     */
    public void setToolbarTitle(CharSequence title) {
        if (toolbarTitle != null) {
            isSetTitle = true;
            toolbarTitle.setText(title);
        }
    }
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null){
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                // The built-in action bar title is hidden because the text goes into toolbarTitle
                // instead.
                mActionBar.setDisplayShowTitleEnabled(false);
                // 返回箭头
                mActionBar.setHomeAsUpIndicator(R.drawable.back_white);
                mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_toolbar)));
                mActionBar.setDisplayUseLogoEnabled(false);
                // 阴影
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActionBar.setElevation(Utils.dp2px(getResources(), 4));
                }
            }
            // From KITKAT on, the status bar is made translucent so window content can draw behind
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return HideKeyboard(ev);
    }
    private boolean HideKeyboard(MotionEvent ev) {
        boolean ret = true;
        // Only a press decides whether to hide the keyboard; the press is then dispatched normally
        // so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            // For move and up events the window's views get the event first, and only an event
            // they did not consume continues to the default dispatch.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            ret = super.dispatchTouchEvent(ev);
        }
        return ret;
    }
    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. For example, with the field at left 20, top 100, width 200 and height 50,
     * a touch at (100, 120) keeps the keyboard and one at (100, 200) hides it. The comparisons are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    protected void addView(View view) {
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void addView(int layoutid) {
        // Inflating with a null parent drops the layout root's own params, which is why explicit
        // MATCH_PARENT params are supplied.
        View view = LayoutInflater.from(this).inflate(layoutid, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void addView(View view, ViewGroup.LayoutParams lp) {
        fl.addView(view, lp);
    }

    protected void addView(int layoutid, ViewGroup.LayoutParams lp) {
        View view = LayoutInflater.from(this).inflate(layoutid, null);
        addView(view, lp);
    }
}
