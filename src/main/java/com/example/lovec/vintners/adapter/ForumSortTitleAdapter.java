/*
 * Shows forum category titles in a RecyclerView and makes a marker visible on rows whose selected
 * value is 0. Taps go to the OnItemClickListener given at construction.
 */
package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.control_library.AutoFitTextView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;

import java.util.List;

public class ForumSortTitleAdapter extends RecyclerView.Adapter<ForumSortTitleAdapter.MyViewHolder>{
    /**
     * Kept by reference from the constructor; the adapter reads it and never modifies it.
     */
    List<ForumMenuTypes> list;

    public ForumSortTitleAdapter(List<ForumMenuTypes> list,OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentforumtitle_itme,null));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getName());
        // The listener receives the row view and the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView,position);
            }
        });

        // A getSelected value of 0 shows the tv_img marker and any other value hides it; both
        // branches set it so recycled rows stay correct.
        if(list.get(position).getSelected()==0){
            holder.tv_img.setVisibility(View.VISIBLE);
        }else {
            holder.tv_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the AutoFitTextView title and the marker TextView once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AutoFitTextView tv_title;
        TextView tv_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (AutoFitTextView) itemView.findViewById(R.id.forumtitle_itme_text);
            tv_img = (TextView) itemView.findViewById(R.id.forumtitle_itme_color);
        }
    }

    /**
     * Implemented by the caller to react when a title row is tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
