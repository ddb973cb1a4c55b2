package com.example.base_library.views.banners.SliderTypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.base_library.R;

/**
 * Slider page showing the image only.
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_default_item, null);
        bindEventAndShow(v, (ImageView) v.findViewById(R.id.slider_image));
        return v;
    }
}
