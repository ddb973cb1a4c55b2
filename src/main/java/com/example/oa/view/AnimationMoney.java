/*
 * Text view that shows an amount prefixed with "¥ ". A 300 ms animation counts the amount up from
 * 0 to the given value. Each animation frame reformats the current value through
 * StringUtils.moneyTrans.
 */
package com.example.oa.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.oa.statichelper.StringUtils;

/**
 * 添加动画后的金额
 */

public class AnimationMoney extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    //动画执行时间
    private static final int DURATION = 300;

    private int max = 0;

    public AnimationMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置最大值
     * @param max
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 设置金额 以动画方式从0增长到该值
     * @param money
     */
    public void setMoney(int money){
        // Only money equal to Integer.MAX_VALUE takes this branch, and that value is shown at once
        // without animating.
        if(money>=Integer.MAX_VALUE){
            setText("¥ "+StringUtils.moneyTrans(money));
        }else {
            // Every call counts from 0 again, whatever is currently shown. For example, 500 shows
            // 0 up to 500 across 300 ms, and a negative amount counts downward from 0.
            ValueAnimator valueAnimator = ObjectAnimator.ofInt(0,money);
            valueAnimator.setDuration(DURATION);
            valueAnimator.addUpdateListener(this);
            valueAnimator.start();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofInt produces Integer values, so this cast unboxes them.
        int money = (int) animation.getAnimatedValue();
        setText("¥ "+ StringUtils.moneyTrans(money));
    }
}
