/*
 * Tilts each page about its top-center point by -15 degrees per unit of position, e.g. position 1
 * gives -15 degrees and -0.5 gives 7.5, and clears any horizontal translation; isPagingEnabled is
 * overridden to return true.
 */
package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotateUpTransformer extends BaseTransformer {
    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float rotation = ROT_MOD * position;

        ViewHelper.setPivotX(view,width*0.5f);
        ViewHelper.setPivotY(view,0.0f);
        ViewHelper.setTranslationX(view,0.0f);
        ViewHelper.setRotation(view,rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
