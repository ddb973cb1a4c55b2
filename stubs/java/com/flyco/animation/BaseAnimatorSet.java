/* Stand-in for the FlycoAnimation library (com.flyco.animation, not served here): an enter or exit
 * animation that a FlycoDialog plays on its content view. Subclasses fill the AnimatorSet in
 * setAnimation(View); the stand-in uses the platform's android.animation classes. */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    /** Adds this animation's animators for view to animatorSet. */
    public abstract void setAnimation(View view);

    /** Plays the animation on view; listener (may be null) hears its start and end. */
    public void playOn(View view, Animator.AnimatorListener listener) {
        animatorSet = new AnimatorSet();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    protected float dp(View view, float value) {
        return value * view.getResources().getDisplayMetrics().density;
    }
}
