package com.example.base_library.views.banners.SliderTypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.R;

/**
 * Slider page showing the image with its description in a strip at the bottom (hidden when there
 * is no description).
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_text_item, null);
        TextView description = (TextView) v.findViewById(R.id.slider_description);
        if (getDescription() == null || getDescription().length() == 0) {
            v.findViewById(R.id.slider_description_layout).setVisibility(View.GONE);
        } else {
            description.setText(getDescription());
        }
        bindEventAndShow(v, (ImageView) v.findViewById(R.id.slider_image));
        return v;
    }
}
