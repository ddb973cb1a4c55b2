/*
 * Feeds a RecyclerView with ProductNameContents names, marks selected items with a visible
 * indicator view and reports taps through OnItemClickListener. The caller's list is held by
 * reference and read on every bind and count, and the listener passed in is called on each tap.
 */
package com.example.lovec.vintners.adapter.offer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.control_library.AutoFitTextView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.offer.ProductNameContents;

import java.util.List;

public class OfferSortTitleAdapter extends RecyclerView.Adapter<OfferSortTitleAdapter.MyViewHolder> {

    List<ProductNameContents> list;

    OnItemClickListener onItemClickListener;

    public OfferSortTitleAdapter(List<ProductNameContents> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentforumtitle_itme, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getName());
        // The click handler captures the position this row had when it was bound, so it is reset
        // on every bind to keep recycled rows reporting their current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(((OfferSortTitleAdapter.MyViewHolder) holder).itemView, position);
            }
        });
        // Visibility is set in both branches because a recycled holder may still show the
        // indicator from an earlier item.
        if (list.get(position).getSelect()) {
            holder.tv_img.setVisibility(View.VISIBLE);
        } else {
            holder.tv_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
     * Receives the tapped row's view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
