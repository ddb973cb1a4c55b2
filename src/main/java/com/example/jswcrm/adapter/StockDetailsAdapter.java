/*
 * Lists stock items in one row layout and, when the adapter's type is "box", opens
 * StockDetailsSurplusActivity for a tapped row. Data arrives through setContent, which appends and
 * redraws, and through clear, which empties the list without redrawing, so a reload is clear
 * followed by setContent. Each bound row shows the item's current scan code and chooses its icon
 * and background colour by whether the item's type equals "瓶". The item_frame view is shown on odd
 * positions only. The warehouse passed at construction is forwarded to the next screen together
 * with the row's case encryption value.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.jswcrm.R;
import com.example.jswcrm.json.stockDetails.StockDetailsImte;
import com.example.jswcrm.ui.StockDetailsSurplusActivity;

import java.util.ArrayList;

public class StockDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<StockDetailsImte> content = new ArrayList<>();
    Activity activity;
    /**
     * Passed through unchanged to the next screen on a row tap.
     */
    String warehouse;
    /**
     * Only "box" enables row taps; it is assigned only in the constructor and must be non-null
     * because equals is called on it.
     */
    String type;

    public StockDetailsAdapter(String warehouse, String type, Activity activity) {
        this.warehouse = warehouse;
        this.type = type;
        this.activity = activity;
    }

    public ArrayList<StockDetailsImte> getContent() {
        return content;
    }

    public void clear() {
        // Does not redraw by itself; the following setContent call provides the notify.
        this.content.clear();
    }

    public void setContent(ArrayList<StockDetailsImte> content) {
        // Appends rather than replaces, so a fresh load needs clear first.
        this.content.addAll(content);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatchDetails batchDetails = (BatchDetails) holder;
        batchDetails.initData(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class BatchDetails extends RecyclerView.ViewHolder {
        RippleView itemView;
        RelativeLayout batch_item;
        TextView batch_name;
        TextView item_frame;
        ImageView batch_img;

        public BatchDetails(View itemView) {
            super(itemView);
            // Shadows ViewHolder.itemView with the same root view cast to RippleView so that the
            // ripple listener can be set on it.
            this.itemView = (RippleView) itemView;
            batch_item = (RelativeLayout) this.itemView.findViewById(R.id.batch_item);
            batch_name = (TextView) this.itemView.findViewById(R.id.batch_name);
            item_frame = (TextView) this.itemView.findViewById(R.id.item_frame);
            batch_img = (ImageView) this.itemView.findViewById(R.id.batch_img);
        }

        public void initData(final StockDetailsImte item, int num) {
            // Position parity: rows 0, 2 and 4 hide item_frame, while rows 1, 3 and 5 show it.
            if (num % 2 == 0) {
                item_frame.setVisibility(View.GONE);
            } else {
                item_frame.setVisibility(View.VISIBLE);
            }
            batch_name.setText(item.getNow_scan_code());
            // Items whose type equals "瓶" get one icon and background colour; any other type,
            // including null, gets the other pair, set on every bind so recycled rows are
            // overwritten.
            if ("瓶".equals(item.getType())) {
                batch_item.setBackgroundColor(Color.parseColor("#f9f8f1"));
                batch_img.setImageResource(R.drawable.rkxq_hm);
            } else {
                batch_img.setImageResource(R.drawable.rkxq_xm);
                batch_item.setBackgroundColor(Color.parseColor("#f7fcfd"));
            }
            // type does not change per row, so either every row gets this click handler or none
            // does.
            if (type.equals("box")) {
                itemView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        Intent intent = new Intent(activity, StockDetailsSurplusActivity.class);
                        Bundle bundle = new Bundle();
                        // Both values go into one Bundle under the keys warehouse and case_code.
                        bundle.putString("warehouse", warehouse);
                        bundle.putString("case_code", item.getCase_encryption_value());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
            }

        }
    }

}
