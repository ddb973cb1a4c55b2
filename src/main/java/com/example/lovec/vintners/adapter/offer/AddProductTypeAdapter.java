/*
 * RecyclerView adapter with one row per TImage. The AddProductType holder fills each row through
 * initViewData with the activity. Tapping a row calls activity.addProduct with that row's
 * position.
 */
package com.example.lovec.vintners.adapter.offer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.offer.AddProductType;
import com.example.lovec.vintners.ui.quotation_system.ActivityAddProductType;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

public class AddProductTypeAdapter extends RecyclerView.Adapter<AddProductType> {

    /**
     * The caller's list is kept by reference, so the caller must notify this adapter after
     * changing it.
     */
    ArrayList<TImage> imageItems;
    ActivityAddProductType activity;

    public AddProductTypeAdapter(ArrayList<TImage> imageItems, ActivityAddProductType activity) {
        this.imageItems = imageItems;
        this.activity = activity;
    }

    @Override
    public AddProductType onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the row's layout params come
        // from the parent.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_add_product_type_item, parent, false);
        return new AddProductType(layout);
    }

    @Override
    public void onBindViewHolder(AddProductType holder, final int position) {
        holder.initViewData(imageItems.get(position), activity);
        // The click reports the position the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.addProduct(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }


}
