package com.example.control_library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a RecyclerView inside a scrolling parent. It always measures
 * through RecyclerView's auto-measure: when the parent leaves the height open with no size (a
 * NestedScrollView does), every item is laid out and the list takes their whole height, so all
 * rows show and the parent does the scrolling. A ScrollView (API 23+) hands the room left as a
 * size, and then only the rows that fit it are laid out.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
