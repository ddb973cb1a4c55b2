/*
 * Leaves pages at negative positions in place and shifts pages at zero or positive positions left
 * by width times position, e.g. width 400 at 0.5 moves -200.
 */
package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class StackTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < 0) {
            ViewHelper.setTranslationX(view,0f);
        } else {
            final float width = view.getWidth();
            ViewHelper.setTranslationX(view,-width*position);
        }
    }
}
