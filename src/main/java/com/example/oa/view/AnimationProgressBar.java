/*
 * ProgressBar whose setProgress animates from 0 to the requested value over 300 ms. Each animation
 * frame is applied through the superclass's setProgress.
 */
package com.example.oa.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 添加动画的progressBar
 */

public class AnimationProgressBar extends ProgressBar implements ValueAnimator.AnimatorUpdateListener {
    //动画时间
    private static final int DURATION = 300;

    //记录max
    private int max;

    //最后要走到的地方
    private int lastProgress;

    public AnimationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        this.max = max;
    }

    @Override
    public synchronized void setProgress(int progress) {
        lastProgress = progress;
        // The animation always starts at 0, not at the current progress. Float values are
        // truncated to int on each frame.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0,progress);
        valueAnimator.setDuration(DURATION);
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // The call goes to super so that it does not re-enter the overridden setProgress.
        // Re-entering would start a new animation on every frame.
        super.setProgress((int) value);
    }
}
