/*
 * Shows a list of STNavigation entries, each drawn with a "<  " prefix before its navigation text.
 * Entries can be replaced wholesale or appended one at a time with a single-item insert notice.
 * Tapping an entry does not change this list. Instead it sends a local broadcast with action
 * "fragments", type "delete" and the tapped entry, and whatever receiver is registered for that
 * action acts on it.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.salesTarget.STNavigation;

import java.util.ArrayList;

/**
 * 销售目标导航栏
 */

public class SalesTargetNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<STNavigation> fgramentList = new ArrayList<STNavigation>();
    Activity activity;

    public SalesTargetNavigationAdapter(Activity context) {
        activity = context;
    }

    public ArrayList<STNavigation> getFgramentList() {
        return fgramentList;
    }

    /**
     * Keeps the given list object itself, so later single appends go into the caller's list too.
     */
    public void setFgramentList(ArrayList<STNavigation> fgramentList) {
        this.fgramentList = fgramentList;
        notifyDataSetChanged();
    }

    /**
     * Appends one entry and reports only that insert. For example, a list of 2 becomes 3, and
     * notifyItemInserted(2) animates just the new row.
     */
    public void setFgramentList(STNavigation fgramentList) {
        this.fgramentList.add(fgramentList);
        notifyItemInserted(this.fgramentList.size()-1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalesTargetNavigation itemHolder = new
                SalesTargetNavigation(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_target_navigation_item, parent, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesTargetNavigation holder1 = (SalesTargetNavigation) holder;
        holder1.initData(fgramentList.get(position),position, activity);
    }

    @Override
    public int getItemCount() {
        return fgramentList.size();
    }

    class SalesTargetNavigation extends RecyclerView.ViewHolder {

        TextView tv_title;
        RippleView item;

        public SalesTargetNavigation(View itemView) {
            super(itemView);
            this.item = (RippleView) itemView;
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void initData(final STNavigation stNavigation, int position, final Activity activity) {

            // Both the text and the listener are set again on each bind, so a recycled holder
            // always broadcasts the entry it currently shows.
            tv_title.setText("<  " + stNavigation.getNavigation());
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    Intent intent = new Intent("fragments");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "delete");
                    // STNavigation is put in as a Serializable, so it must implement Serializable
                    // or putSerializable will not compile.
                    bundle.putSerializable("STNavigation", stNavigation);
                    intent.putExtras(bundle);
                    // LocalBroadcastManager delivers only to receivers registered in this app
                    // process, and only those registered for the "fragments" action.
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
                    broadcastManager.sendBroadcast(intent);
                }
            });
        }
    }


}
