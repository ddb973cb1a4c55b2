/*
 * Sets a page's alpha from its position: pages more than one page away stay at 0.6, and between -1
 * and 1 alpha falls linearly from 1 at the center, e.g. -0.25 gives 0.75 and 0.4 gives 0.6.
 */
package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FadeTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {

        if (position < -1) {
            ViewHelper.setAlpha(view, (float) 0.6);

        } else if (position <= 0) {
            ViewHelper.setAlpha(view, position + 1);

        } else if (position <= 1) {
            ViewHelper.setAlpha(view, 1 - position);

        } else if (position > 1) {
            ViewHelper.setAlpha(view, (float) 0.6);

        } else if (position == 0) {
            ViewHelper.setAlpha(view, 1);
        }
    }
}
