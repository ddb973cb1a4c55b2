/*
 * Creates warehouse_product_item rows wrapped in DeliveryListHolder. getItemCount always returns
 * 0, so the RecyclerView never requests a row and the list stays empty.
 */
package com.example.cloudlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.viewHolder.DeliveryListHolder;

public class DeliveryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliveryListHolder holder1 = (DeliveryListHolder) holder;

    }

    @Override
    public int getItemCount() {
        // The count is fixed because the adapter holds no data source that could change it.
        return 0;
    }
}
