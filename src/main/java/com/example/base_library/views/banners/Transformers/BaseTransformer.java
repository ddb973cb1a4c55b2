package com.example.base_library.views.banners.Transformers;

import android.view.View;

import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.nineoldandroids.view.ViewHelper;

/**
 * Base of the slider page transformers. Before each onTransform the page is reset (no rotation,
 * scale 1, pivot at the origin) and, unless isPagingEnabled(), held in place so that only the
 * subclass effect shows the change of page; pages entirely off screen are made transparent.
 */
public abstract class BaseTransformer implements ViewPagerEx.PageTransformer {

    /**
     * @param position -1 (one page left) .. 0 (shown) .. 1 (one page right)
     */
    protected abstract void onTransform(View view, float position);

    /**
     * true lets the pages slide as usual under the effect
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View view, float position) {
        onPreTransform(view, position);
        onTransform(view, position);
    }

    protected void onPreTransform(View view, float position) {
        final float width = view.getWidth();
        ViewHelper.setRotationX(view, 0);
        ViewHelper.setRotationY(view, 0);
        ViewHelper.setRotation(view, 0);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setPivotX(view, 0);
        ViewHelper.setPivotY(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setTranslationX(view, isPagingEnabled() ? 0f : -width * position);
        ViewHelper.setAlpha(view, position <= -1f || position >= 1f ? 0f : 1f);
    }
}
