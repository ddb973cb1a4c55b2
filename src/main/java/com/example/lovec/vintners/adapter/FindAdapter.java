/*
 * Feeds a RecyclerView of find entries. Each row is a FindGroupItem view that fills itself from
 * one FindItemContents and the owning FragmentFinds. Items only accumulate through setFindItem
 * until clean empties them, and each change triggers a full notifyDataSetChanged refresh.
 */
package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lovec.vintners.entity.FindGroupItem;
import com.example.lovec.vintners.entity.FindGroupItem_;
import com.example.lovec.vintners.entity.FindViewHolder;
import com.example.lovec.vintners.frament.FragmentFinds;
import com.example.lovec.vintners.method.FindItemContents;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    FragmentFinds finds;

    /**
     * Stays null until the first setFindItem call; getItemCount treats null as zero rows.
     */
    List<FindItemContents> findItem;
    public FindAdapter(FragmentFinds finds){
        this.finds = finds;
    }

    public void setFindItem(List<FindItemContents> findItem) {
        if(this.findItem==null)
            this.findItem = new ArrayList<>();
        // Appends rather than replaces, so two calls with 5 and 3 items leave 8 rows.
        this.findItem.addAll(findItem);
        notifyDataSetChanged();
    }
    
    public void clean(){
        if(this.findItem!=null&&this.findItem.size()>0) {
            this.findItem.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindGroupItem findGroupItem = FindGroupItem_.build(parent.getContext());
        // Gives each row the full parent width and a height that wraps its content.
        findGroupItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FindViewHolder(findGroupItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder wraps a FindGroupItem as the item view.
        FindGroupItem findGroupItem = (FindGroupItem)holder.itemView;
        findGroupItem.initData(findItem.get(position),finds);
    }


    @Override
    public int getItemCount() {
        return findItem==null?0:findItem.size();
    }
}
