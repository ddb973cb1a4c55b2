package com.example.lovec.vintners.entity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The type News detailed comment item.
 */
public class NewsDetailedCommentItem extends RecyclerView.ViewHolder {
    /**
     * Instantiates a new News detailed comment item.
     *
     * @param itemView the item view
     */
    public NewsDetailedCommentItem(final View itemView) {
        // Holds the inflated view only. No child views are bound, so there is nothing to set up.
        super(itemView);

    }
}
