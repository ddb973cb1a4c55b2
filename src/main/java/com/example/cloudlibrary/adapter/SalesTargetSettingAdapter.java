/*
 * Shows product rows for a new sales target breakdown. Each SalesTargetSettingHolder receives its
 * product, the activity, its bind-time position and this adapter, so a row can ask the adapter to
 * delete itself through deleteItem.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.viewHolder.SalesTargetSettingHolder;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.util.ArrayList;

/**
 * 新建销售目标分解adapter
 */

public class SalesTargetSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<ProductListContentContent> contentContents = new ArrayList<ProductListContentContent>();
    Activity activity;

    public SalesTargetSettingAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<ProductListContentContent> getContentContents() {
        return contentContents;
    }

    /**
     * Keeps the caller's list object, so removals through deleteItem also change that list.
     */
    public void setContentContents(ArrayList<ProductListContentContent> contentContents) {
        this.contentContents = contentContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalesTargetSettingHolder itemHolder = new SalesTargetSettingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sales_target_setting_item, parent, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesTargetSettingHolder holder1 = (SalesTargetSettingHolder) holder;
        // The position handed over is fixed at bind time. deleteItem refreshes the whole list, so
        // every row is rebound with its new position after a removal.
        holder1.initData(contentContents.get(position), activity,position,this);
    }

    public void deleteItem(int position){
        // Positions at or past the end are ignored. For example, with 3 items, deleteItem(3)
        // leaves the list unchanged.
        if(contentContents.size()> position){
            contentContents.remove(position);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return contentContents.size();
    }


}
