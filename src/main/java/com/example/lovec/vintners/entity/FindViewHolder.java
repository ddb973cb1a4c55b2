/*
 * A RecyclerView view holder that only wraps the item view it is given.
 */
package com.example.lovec.vintners.entity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FindViewHolder extends RecyclerView.ViewHolder {

    public FindViewHolder(View itemView) {
        super(itemView);
    }
}
