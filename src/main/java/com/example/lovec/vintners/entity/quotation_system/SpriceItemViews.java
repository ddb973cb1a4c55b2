/*
 * Wraps a RecyclerView row and, when built, replaces the row's layout params with LinearLayout
 * params that fill the parent's width and wrap the content's height.
 */
package com.example.lovec.vintners.entity.quotation_system;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SpriceItemViews extends RecyclerView.ViewHolder {
    public SpriceItemViews(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
