/*
 * Scales a page about its center to position+1 when negative and |1-position| otherwise, e.g. -0.3
 * and 1.7 both give 0.7; alpha is 0 beyond ±1, else 1 minus (scale minus 1).
 */
package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomInTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        ViewHelper.setScaleX(view,scale);
        ViewHelper.setScaleY(view,scale);
        ViewHelper.setPivotX(view,view.getWidth()*0.5f);
        ViewHelper.setPivotY(view,view.getHeight()*0.5f);
        ViewHelper.setAlpha(view,position < -1f || position > 1f ? 0.0f : 1.0f - (scale - 1f));
    }
}
