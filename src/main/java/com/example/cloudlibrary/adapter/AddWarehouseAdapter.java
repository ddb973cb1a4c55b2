/*
 * Shows product entries as warehouse rows. AddWarehouseHolder does all per-row drawing and also
 * receives the activity. setContentContent keeps the caller's list object and redraws, and
 * getContentContent returns that same object.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.viewHolder.AddWarehouseHolder;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.util.ArrayList;

public class AddWarehouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<ProductListContentContent> contentContent = new ArrayList<>();
    Activity activity;

    public AddWarehouseAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<ProductListContentContent> getContentContent() {
        return contentContent;
    }

    public void setContentContent(ArrayList<ProductListContentContent> contentContent) {
        this.contentContent = contentContent;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder created gets the activity passed to the constructor.
        return new AddWarehouseHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_warehouse_item, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddWarehouseHolder holder1 = (AddWarehouseHolder) holder;
        holder1.initData(contentContent.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list was set last. The initial list is empty, so nothing
        // shows before a set.
        return contentContent.size();
    }
}
