/*
 * Shows shipping tracking entries as rows of time and description text, using the list passed to
 * the constructor as its data.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.shipping.ShippingContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LookLogisticsAdapter extends CommonAdapter<ShippingContent> {

    public LookLogisticsAdapter(Context context, int layoutId, List<ShippingContent> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each row only fills the two text fields from the entry, and no click handling is attached.
     */
    @Override
    protected void convert(ViewHolder holder, ShippingContent shippingContent, int position) {
        holder.setText(R.id.orders_time, shippingContent.getTime());
        holder.setText(R.id.orders_context, shippingContent.getContext());
    }
}
