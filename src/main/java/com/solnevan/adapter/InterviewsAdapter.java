/*
 * Shows booked-interview entries in a RecyclerView through InterviewsItem holders inflated from
 * view_interview_item. The Activity given to the constructor is passed to each holder at creation,
 * and again with the position at binding. addList swaps in the caller's list and redraws all rows.
 */
package com.solnevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.solnevan.entity.BespeakInterviewsContent;
import com.solnevan.entity.InterviewsItem;

import java.util.ArrayList;
import java.util.List;

public class InterviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<BespeakInterviewsContent> mList = new ArrayList<>();
    Activity activity;

    public InterviewsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addList(List<BespeakInterviewsContent> mList) {
        if (mList != null && this.mList != null) {
            // clearList empties the previous list, which is the one handed to the previous
            // addList, before the reference is replaced. A one-row list is left as is, because
            // clearList acts only on more than one row.
            if (this.mList.size() > 0) {
                clearList();
            }
            // The adapter now shares the caller's list rather than copying it.
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    public void clearList() {

        if (mList != null && mList.size() > 1) {
            notifyItemRangeRemoved(0, mList.size());
            mList.clear();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_interview_item, parent, false);
        return new InterviewsItem(view, activity);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterviewsItem item = (InterviewsItem) holder;
        item.initData(mList.get(position), activity, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
