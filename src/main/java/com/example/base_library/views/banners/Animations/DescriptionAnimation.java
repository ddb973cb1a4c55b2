package com.example.base_library.views.banners.Animations;

import android.view.View;

import com.example.base_library.R;

/**
 * Slider animation for pages with a description strip: the strip is hidden while the page comes
 * in and slides up into place once the page is shown.
 */
public class DescriptionAnimation implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View descriptionLayout = current.findViewById(R.id.slider_description_layout);
        if (descriptionLayout != null && descriptionLayout.getVisibility() != View.GONE) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        View descriptionLayout = next.findViewById(R.id.slider_description_layout);
        if (descriptionLayout != null && descriptionLayout.getVisibility() != View.GONE) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        View descriptionLayout = view.findViewById(R.id.slider_description_layout);
        if (descriptionLayout != null && descriptionLayout.getVisibility() != View.GONE) {
            descriptionLayout.setVisibility(View.VISIBLE);
            float height = descriptionLayout.getHeight();
            descriptionLayout.setTranslationY(height);
            descriptionLayout.animate().translationY(0).setDuration(400).start();
        }
    }
}
