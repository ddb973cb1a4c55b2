package com.bridetia.adapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One blank row of the given height in dp: a gap between sections of a SectionRecycleAdapter.
 */
public class AdapterEmpty extends ItemRecycleAdapter {

    private final View gap;

    public AdapterEmpty(Activity activity, int heightDp) {
        super(activity);
        int height = Math.round(heightDp * activity.getResources().getDisplayMetrics().density);
        gap = new View(activity);
        gap.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public View getView(ViewGroup parent) {
        return gap;
    }
}
