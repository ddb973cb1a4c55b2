package com.example.jswcrm.bean;

import android.content.Context;
import android.util.AttributeSet;

import com.example.control_library.dslv.DragSortListView;

/**
 * The drag-to-reorder list of the visit plan (a DragSortListView used from layouts).
 */
public class SortListView extends DragSortListView {

    public SortListView(Context context) {
        super(context);
    }

    public SortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
