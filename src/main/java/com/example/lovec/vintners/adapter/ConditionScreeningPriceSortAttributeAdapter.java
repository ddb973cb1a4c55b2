/*
 * Lists price-sort options by name. A tap on a row hands its index to
 * ActivityConditionScreening.showSelect, and a check icon appears on each entry whose getFt() is
 * true. The adapter keeps the activity's list by reference, so redrawn rows show the new state
 * after showSelect updates the flags.
 */
package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ConditionScreeningProductNameAttribute;
import com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening;

import java.util.ArrayList;

public class ConditionScreeningPriceSortAttributeAdapter extends RecyclerView.Adapter<ConditionScreeningPriceSortAttributeAdapter.ViewHolder> {

    /**
     * Shared with the screening activity, whose flag changes decide which row shows the check.
     */
    ArrayList<ConditionScreeningProductNameAttribute> attributes;
    /**
     * Receives the selection, keyed by adapter position.
     */
    ActivityConditionScreening screening;

    public ConditionScreeningPriceSortAttributeAdapter(ActivityConditionScreening screening, ArrayList<ConditionScreeningProductNameAttribute> attributes) {
        this.screening = screening;
        this.attributes = attributes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityconditionscreening_price_sort_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Position is captured at bind time, so a changed list needs rows rebound for the index to
        // stay right.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screening.showSelect(position);
            }
        });
        viewHolder.tv_productName.setText(attributes.get(position).getName());
        // Both branches set visibility so that a recycled holder never keeps a check mark from
        // another option.
        if (attributes.get(position).getFt()) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Holds the name text and the selection icon for one option.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.activityconditionscreeningPriceSortItmeName);
            iv_select = (ImageView) itemView.findViewById(R.id.activityconditionscreeningPriceSortItmeSelect);
        }
    }
}
