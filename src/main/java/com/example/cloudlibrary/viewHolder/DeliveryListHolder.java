package com.example.cloudlibrary.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of DeliveryListAdapter (warehouse_product_item rows); the adapter binds nothing yet.
 */
public class DeliveryListHolder extends RecyclerView.ViewHolder {
    public DeliveryListHolder(View itemView) {
        super(itemView);
    }
}
