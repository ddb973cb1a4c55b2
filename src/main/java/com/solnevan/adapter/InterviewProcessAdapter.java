/*
 * Lists interview-process results in a RecyclerView, binding each AboutFaceResultList to an
 * InterviewProcessItem built from interview_process_item. addList replaces whatever is shown. It
 * first removes the old rows with clearList, then inserts the new batch from position 0.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.solnevan.entity.AboutFaceResultList;
import com.solnevan.entity.InterviewProcessItem;

import java.util.ArrayList;

public class InterviewProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<AboutFaceResultList> mList = new ArrayList<>();
    Context context;

    //添加数据 从后一项开始添加
    public void addList(ArrayList<AboutFaceResultList> List) {
        if (List == null || mList == null) {
            return;
        }
        // Because of this clear, start is always 0. With 5 new entries the insert covers positions
        // 0 to 4, and the change count is 5-0-5=0.
        if (mList.size() > 0) {
            clearList();
        }
        int start = mList.size();
        this.mList.addAll(List);
        notifyItemRangeInserted(start, List.size());
        notifyItemRangeChanged(start + List.size(), getItemCount() - start - List.size());
    }

    //删除之前的数据
    public void clearList() {
        // The removal is announced with the old size before the list is emptied, so the count
        // matches the rows on screen.
        notifyItemRangeRemoved(0, mList.size());
        mList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interview_process_item, parent, false);
        return new InterviewProcessItem(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterviewProcessItem item = (InterviewProcessItem) holder;
        item.initDate(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
