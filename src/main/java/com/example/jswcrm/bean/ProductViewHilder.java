package com.example.jswcrm.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that wraps the product item view without caching any child views.
 */
public class ProductViewHilder extends RecyclerView.ViewHolder {
    public ProductViewHilder(View itemView) {
        super(itemView);
    }
}
