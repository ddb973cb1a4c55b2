/*
 * ImageView that fades to 0.3 alpha over 600 ms when pressed. When the press ends, it fades back
 * to full opacity over 200 ms. Both animators are built after inflation and then driven from
 * onTouchEvent. The touch is still passed to ImageView, so normal click handling continues.
 */
package com.example.oa.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 按下时透明
 */

public class ClickImageView extends ImageView {

    //开始执行
    private ObjectAnimator startAnimator;

    //结束执行
    private ObjectAnimator endAnimator;

    //开始过渡到的位置
    private static final float lastAlpha = 0.3f;

    //开始过渡的时间
    private static final int startTime = 600;

    //过渡回不透明的时间
    private static final int endTime = 200;

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The animators exist only after this method runs, which happens when the view is inflated
        // from XML. onTouchEvent uses them without checking for null.
        startAnimator = ObjectAnimator.ofFloat(this,"alpha",1,lastAlpha);
        startAnimator.setDuration(startTime);

        // This animation always starts at 0.3. If the view is released early, for example at alpha
        // 0.8, the alpha first jumps to 0.3 and then rises to 1.
        endAnimator = ObjectAnimator.ofFloat(this,"alpha",lastAlpha,1);
        endAnimator.setDuration(endTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            startAnimator.start();
        }else if(event.getAction() != MotionEvent.ACTION_MOVE) {
            startAnimator.cancel();
            endAnimator.start();
        }
        // The event still reaches ImageView, so click listeners fire as usual.
        return super.onTouchEvent(event);
    }
}
