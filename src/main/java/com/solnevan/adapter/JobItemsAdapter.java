/*
 * A RecyclerView adapter that collects job Content records over successive setList calls and binds
 * each one to a JobItems holder through initData. clean empties the list and refreshes only when
 * it held items.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.solnevan.entity.Content;
import com.solnevan.entity.JobItems;

import java.util.ArrayList;
import java.util.List;

public class JobItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Content> list;
    Context context;

    public JobItemsAdapter() {
        this.list = new ArrayList<>();
    }

    public void setList(List<Content> data) {
        // Appends instead of replacing, so two pages of 10 give 20 rows. Call clean first to
        // replace the contents.
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void clean() {
        if (list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured when a holder is created so that onBindViewHolder can pass it to
        // initData. RecyclerView always creates a holder before binding it.
        context = parent.getContext();
        return new JobItems(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobItems jobItems = (JobItems)holder;
        jobItems.initData(list.get(position),context,position);
    }

    @Override
    public int getItemCount() {
        return list == null? 0 : list.size();
    }


}
