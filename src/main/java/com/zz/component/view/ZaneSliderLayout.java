package com.zz.component.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.base_library.views.banners.SliderLayout;

/**
 * The image slider used on the product detail screen (the shared banner SliderLayout).
 */
public class ZaneSliderLayout extends SliderLayout {

    public ZaneSliderLayout(Context context) {
        super(context);
    }

    public ZaneSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaneSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
