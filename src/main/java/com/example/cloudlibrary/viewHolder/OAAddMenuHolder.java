package com.example.cloudlibrary.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of OAAddMenuAdapter (oa_add_menu_item rows); the adapter binds nothing yet.
 */
public class OAAddMenuHolder extends RecyclerView.ViewHolder {
    public OAAddMenuHolder(View itemView) {
        super(itemView);
    }
}
