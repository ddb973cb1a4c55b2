package com.example.lovec.vintners.entity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The type News user comment.
 */
public class NewsUserComment extends RecyclerView.ViewHolder {
    /**
     * Instantiates a new News user comment.
     *
     * @param itemView the item view
     */
    public NewsUserComment(final View itemView) {
        super(itemView);
    }
}
