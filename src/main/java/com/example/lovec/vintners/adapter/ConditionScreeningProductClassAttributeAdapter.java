/*
 * Lists product classes by name. Tapping a row passes that entry's id, as a string, to
 * ActivityConditionScreening.getProduct. The list is the one given by the caller, held by
 * reference.
 */
package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ConditionScreeningProductTypeAttribute;
import com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening;

import java.util.ArrayList;

public class ConditionScreeningProductClassAttributeAdapter extends RecyclerView.Adapter<ConditionScreeningProductClassAttributeAdapter.ViewHolder> {

    /**
     * The caller's list. The click handler reads it at tap time.
     */
    ArrayList<ConditionScreeningProductTypeAttribute> attributes;
    /**
     * Receives the chosen class id.
     */
    ActivityConditionScreening screening;

    public ConditionScreeningProductClassAttributeAdapter(ActivityConditionScreening screening, ArrayList<ConditionScreeningProductTypeAttribute> attributes) {
        this.screening = screening;
        this.attributes = attributes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityconditionscreening_product_type_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The entry is looked up when tapped, using the index captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the id into its string form, e.g. 12 becomes "12".
                screening.getProduct(attributes.get(position).getId() + "");
            }
        });
        viewHolder.tv_productName.setText(attributes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Holds the single name text of a class row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.activityconditionscreeningProductTypeItmeProductName);
        }
    }
}
