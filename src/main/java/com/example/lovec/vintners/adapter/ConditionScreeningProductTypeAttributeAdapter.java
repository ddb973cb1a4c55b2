/*
 * Lists product types by name. Tapping a row passes its index to
 * ActivityConditionScreening.showProductClass. The list comes from the caller and is held by
 * reference: add only signals an insertion, so the caller must put the items into that list first,
 * while create empties it and redraws.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ConditionScreeningProductTypeAttribute;
import com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening;

import java.util.ArrayList;

public class ConditionScreeningProductTypeAttributeAdapter extends RecyclerView.Adapter<ConditionScreeningProductTypeAttributeAdapter.ViewHolder> {

    ArrayList<ConditionScreeningProductTypeAttribute> attributes;
    ActivityConditionScreening screening;

    /**
     * Assigned from the parent in onCreateViewHolder, so it is null until the first row has been
     * created.
     */
    Context context;

    public ConditionScreeningProductTypeAttributeAdapter(ActivityConditionScreening screening, ArrayList<ConditionScreeningProductTypeAttribute> attributes) {
        this.screening = screening;
        this.attributes = attributes;
    }

    /**
     * Only signals one insertion at index item.size() - 1. The items must already be in the list this
     * adapter holds.
     */
    public void add(ArrayList<ConditionScreeningProductTypeAttribute> item) {
        // Signals a single insertion at the last index of the given list, e.g. 5 items report
        // position 4. Inserting more than one item at once isn't reported by this call.
        notifyItemInserted(item.size() - 1);
    }

    public void create() {
        // Clears the list object the caller passed in, so the caller's list is emptied too.
        attributes.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityconditionscreening_product_types_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The index is captured at bind time and refers to the list as it was when bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screening.showProductClass(position);
            }
        });
        viewHolder.tv_productName.setText(attributes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Holds the single name text of a type row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.activityconditionscreeningProductTypeItmeProductName);
        }
    }
}
