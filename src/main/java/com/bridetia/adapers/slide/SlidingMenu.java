package com.bridetia.adapers.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Row that slides left to uncover a menu (e.g. a delete button). It holds one horizontal
 * ViewGroup whose first child is the row content, made as wide as this view, and whose other
 * children are the menu to its right. Released past half the menu width it opens, else it
 * closes. With a SlideHelper only one row of the list stays open.
 */
public class SlidingMenu extends HorizontalScrollView {

    private SlideHelper helper;
    private int menuWidth;
    private boolean open;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setHelper(SlideHelper helper) {
        this.helper = helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() > 0) {
                View content = wrapper.getChildAt(0);
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                if (lp.width != width) {
                    lp.width = width;
                    content.setLayoutParams(lp);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        menuWidth = 0;
        if (getChildCount() > 0) {
            menuWidth = Math.max(0, getChildAt(0).getMeasuredWidth() - getMeasuredWidth());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A recycled row shows closed unless it is the open one.
        scrollTo(open ? menuWidth : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && helper != null) {
            helper.onMenuTouched(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && helper != null) {
            helper.onMenuTouched(this);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            if (getScrollX() > menuWidth / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        open = true;
        smoothScrollTo(menuWidth, 0);
        if (helper != null) {
            helper.onMenuOpened(this);
        }
    }

    public void closeMenu() {
        open = false;
        smoothScrollTo(0, 0);
        if (helper != null) {
            helper.onMenuClosed(this);
        }
    }

    public boolean isOpen() {
        return open;
    }
}
