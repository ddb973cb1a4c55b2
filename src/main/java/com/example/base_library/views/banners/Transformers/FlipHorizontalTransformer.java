/*
 * Spins each page about its vertical center line by 180 degrees per unit of position and hides it
 * once past 90 degrees either way, e.g. 0.4 gives 72 degrees and visible, 0.6 gives 108 and
 * hidden.
 */
package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FlipHorizontalTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float rotation = 180 * position;
        ViewHelper.setAlpha(view, rotation > 90f || rotation < -90f ? 0 : 1);
        ViewHelper.setPivotY(view,view.getHeight()*0.5f);
        ViewHelper.setPivotX(view,view.getWidth()*0.5f);
        ViewHelper.setRotationY(view,rotation);
    }
}
