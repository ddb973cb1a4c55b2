/*
 * A ListView that shows every row at full height when placed inside a scrolling parent, by
 * measuring against a very large AT_MOST height instead of the height its parent offers. Only the
 * one-argument constructor builds the gesture detector and clears the fading edge; the other
 * constructors leave mGestureDetector null.
 */
package com.zz.component.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/*
 * 解决在scrollview使用ListView时候显示不全的问题.
 */
public class FullyListview extends ListView {

    /**
     * 监听垂直方向的滑动
     */
    GestureDetector mGestureDetector;

    public FullyListview(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
    }

    public FullyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullyListview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit the remaining bits; AT_MOST with this bound lets ListView add up all child heights
        // rather than clip to the parent's height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;
            // A scroll counts as vertical only when the vertical distance is at least twice the
            // horizontal one, e.g. distanceY 10 with distanceX 4 gives 10 >= 8 and returns true,
            // while distanceX 6 gives 10 < 12 and returns false.
            if (Math.abs(distanceY) >= 2 * Math.abs(distanceX)) {
                Log.d("zane","FullyListview return true");

                result = true;
            } else {
                Log.d("zane","FullyListview return fasle");
                result = false;
            }
            return result;
        }
    }
}
