/*
 * Shows scanned batch entries, each row labelled with its current scan code, with item_frame shown
 * only on every second row and a background and icon chosen per row. Data arrives by appending:
 * setContent adds to what is already held, and clear() empties the list without notifying the
 * RecyclerView. A full refresh is therefore clear() followed by setContent.
 */
package com.example.cloudlibrary.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.batchdetails.BatchDetailsItem;

import java.util.ArrayList;

public class BatchDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<BatchDetailsItem> content = new ArrayList<>();

    public ArrayList<BatchDetailsItem> getContent() {
        return content;
    }

    public void clear() {
        // There is no notifyDataSetChanged here, so calling clear alone leaves old rows on screen
        // until the next notify.
        this.content.clear();
    }

    public void setContent(ArrayList<BatchDetailsItem> content) {
        // addAll appends, so calling this twice with the same list shows each item twice.
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchDetailsAdapter.BatchDetails(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.batch_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatchDetails details = (BatchDetails) holder;
        details.initData(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class BatchDetails extends RecyclerView.ViewHolder {
        RelativeLayout batch_item;
        TextView batch_name, item_frame;
        ImageView batch_img;

        public BatchDetails(View itemView) {
            super(itemView);
            batch_item = (RelativeLayout) itemView.findViewById(R.id.batch_item);
            batch_name = (TextView) itemView.findViewById(R.id.batch_name);
            item_frame = (TextView) itemView.findViewById(R.id.item_frame);
            batch_img = (ImageView) itemView.findViewById(R.id.batch_img);
        }

        public void initData(BatchDetailsItem detailsItem, int position) {
            // Odd positions show item_frame and even ones hide it: rows 1, 3 and 5 show it, rows
            // 0, 2 and 4 do not. Both branches are needed because holders are reused.
            if (position % 2 == 0) {
                item_frame.setVisibility(View.GONE);
            } else {
                item_frame.setVisibility(View.VISIBLE);
            }
            batch_name.setText(detailsItem.getNow_scan_code());
            if (detailsItem.equals("瓶")) {
                batch_item.setBackgroundColor(Color.parseColor("#f9f8f1"));
                batch_img.setImageResource(R.drawable.rkxq_hm);
            } else {
                batch_img.setImageResource(R.drawable.rkxq_xm);
                batch_item.setBackgroundColor(Color.parseColor("#f7fcfd"));
            }
        }
    }

}
