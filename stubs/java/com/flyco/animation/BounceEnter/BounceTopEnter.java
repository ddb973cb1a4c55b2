/* Stand-in for the FlycoAnimation library (com.flyco.animation, not served here): the view drops in
 * from above, overshoots a little and settles, fading in. */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        float top = -dp(view, 250);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", top, dp(view, 30), -dp(view, 10), 0));
    }
}
