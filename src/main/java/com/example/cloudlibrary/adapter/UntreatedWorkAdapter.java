/*
 * Feeds untreated-work items into UntreatedWordHolder rows. The type given to the constructor goes
 * into every holder at creation, and the item, position and activity go into each bind.
 * setUntreateds replaces the list wholesale and redraws all rows.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.activities.UntreatedContentContent;
import com.example.cloudlibrary.viewHolder.UntreatedWordHolder;

import java.util.ArrayList;

public class UntreatedWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<UntreatedContentContent> untreateds = new ArrayList<>();
    Activity activity;
    /**
     * Fixed for the adapter's lifetime and handed unchanged to every holder this adapter creates.
     */
    private int type;

    public UntreatedWorkAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public ArrayList<UntreatedContentContent> getUntreateds() {
        return untreateds;
    }

    public void setUntreateds(ArrayList<UntreatedContentContent> untreateds) {
        this.untreateds = untreateds;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UntreatedWordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.untreated_work_item,parent,false),type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only UntreatedWordHolder instances.
        UntreatedWordHolder holder1 = (UntreatedWordHolder) holder;
        holder1.initData(untreateds.get(position),position,activity);
    }

    @Override
    public int getItemCount() {
        // A null list from setUntreateds gives zero rows here. onBindViewHolder is then never
        // called, so it needs no null check of its own.
        return untreateds == null?0:untreateds.size();
    }
}
