package com.example.control_library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a RecyclerView inside a scrolling parent. It always measures
 * through RecyclerView's auto-measure: when the parent leaves the height open (a ScrollView
 * does), every item is laid out and the list takes their whole height, so all rows show and
 * the parent does the scrolling.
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
