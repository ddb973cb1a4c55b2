/*
 * Lists urban-district choices for ActivityConditionScreening, reusing the price-sort row layout.
 * Each ConditionScreeningProductNameAttribute shows its name and a tick image. The tick follows
 * each entry's getFt flag, so which row looks selected depends only on the flags in the shared
 * list. Taps call the activity's showUrbanDistrict with the row index, and the activity holds the
 * selection logic.
 */
package com.example.lovec.vintners.adapter.offer;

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

public class ConditionScreeningUrbanDistrictAttributeAdapter extends RecyclerView.Adapter<ConditionScreeningUrbanDistrictAttributeAdapter.ViewHolder> {
    /**
     * Kept by reference from the activity and read by index on every bind.
     */
    ArrayList<ConditionScreeningProductNameAttribute>  attributes;
    ActivityConditionScreening screening;
    public ConditionScreeningUrbanDistrictAttributeAdapter(ActivityConditionScreening screening , ArrayList<ConditionScreeningProductNameAttribute> attributes) {
        this.screening =screening;
        this.attributes = attributes;
    }

    @Override
    public ConditionScreeningUrbanDistrictAttributeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityconditionscreening_price_sort_itme, parent, false);
        return new ConditionScreeningUrbanDistrictAttributeAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ConditionScreeningUrbanDistrictAttributeAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, not one looked up at tap time.
                screening.showUrbanDistrict(position);
            }
        });
        holder.tv_productName.setText(attributes.get(position).getName());

        // Visibility is set in both branches because a recycled holder keeps the last row's state.
        // GONE also drops the tick's space from the layout.
        if(attributes.get(position).getFt()){
            holder.iv_select.setVisibility(View.VISIBLE);
        }else {
            holder.iv_select.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return attributes.size();
    }
    /**
     * A static holder that finds the name and tick views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        ImageView iv_select;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.activityconditionscreeningPriceSortItmeName);
            iv_select  = (ImageView)itemView.findViewById(R.id.activityconditionscreeningPriceSortItmeSelect);
        }
    }
}
