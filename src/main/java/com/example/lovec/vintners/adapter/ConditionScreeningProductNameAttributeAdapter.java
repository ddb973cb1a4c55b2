/*
 * Lists product names with a check mark on each entry whose getFt() is true. Tapping either the
 * row or the check icon passes the row index to ActivityConditionScreening.showSelect, which works
 * on the same list this adapter holds.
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

public class ConditionScreeningProductNameAttributeAdapter extends RecyclerView.Adapter<ConditionScreeningProductNameAttributeAdapter.ViewHolder> {

    /**
     * Shared with the screening activity. Its flags decide where the check marks show.
     */
    ArrayList<ConditionScreeningProductNameAttribute> attributes;
    ActivityConditionScreening screening;

    public ConditionScreeningProductNameAttributeAdapter(ActivityConditionScreening screening, ArrayList<ConditionScreeningProductNameAttribute> attributes) {
        this.screening = screening;
        this.attributes = attributes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityconditionscreening_product_name_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Read once per bind for the name. The flag check below indexes the list again.
        final ConditionScreeningProductNameAttribute productNameAttribute = attributes.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screening.showSelect(position);
            }
        });
        // The icon gets its own listener because a clickable child takes the touch, so taps on it
        // must also select the row.
        viewHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screening.showSelect(position);
            }
        });
        viewHolder.tv_productName.setText(productNameAttribute.getName());
        if (attributes.get(position).getFt()) {
            // The check image and visibility are set on every bind, and the else branch hides the
            // icon, so recycled rows don't keep another item's mark.
            viewHolder.iv_select.setImageResource(R.mipmap.gougou);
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
     * Holds the name text and the check icon for one product.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.activityconditionscreeningProductNameItmeProductName);
            iv_select = (ImageView) itemView.findViewById(R.id.activityconditionscreeningProductNameItmeSelect);
        }

    }
}
