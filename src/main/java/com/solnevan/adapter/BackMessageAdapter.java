/*
 * Feeds a RecyclerView with reply entries, appending each batch from setContent to one growing
 * list and binding each row through a BackMessageItem holder built on the
 * back_message_company_cell layout. clearContent empties the list and redraws everything.
 * onCreateViewHolder records the parent's context, which onBindViewHolder later hands to each
 * item.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.replyresumelist.ReplyresumelistContent;
import com.solnevan.entity.BackMessageItem;

import java.util.ArrayList;

public class BackMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<ReplyresumelistContent> content;
    Context context;
    /**
     * The argument must be non-null because addAll and size are called on it; the adapter's own
     * list is created on first use. Example: 4 rows plus a batch of 3 notifies an insert at 4 for
     * 3 rows, then a change from 7 for 7-4-3=0 rows.
     */
    public void setContent(ArrayList<ReplyresumelistContent> content){
        if (this.content==null){
            this.content=new ArrayList<>();
        }
        int positionStart=this.content.size();
        this.content.addAll(content);
        notifyItemRangeInserted(positionStart,content.size());
        notifyItemRangeChanged(positionStart+content.size(),getItemCount()-positionStart-content.size());
    }

    public void clearContent(){
        if (content!=null&&content.size()>0){
            content.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.back_message_company_cell, parent, false);
        return new BackMessageItem(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackMessageItem backMessageItem= (BackMessageItem) holder;
        backMessageItem.initData(content.get(position),context);
    }

    @Override
    public int getItemCount() {
        return content==null?0:content.size();
    }
}
