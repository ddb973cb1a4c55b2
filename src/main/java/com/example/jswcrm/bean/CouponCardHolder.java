/*
 * Caches the child views of one coupon card row so an adapter can fill them without repeated
 * lookups.
 */
package com.example.jswcrm.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.jswcrm.R;

public class CouponCardHolder extends RecyclerView.ViewHolder {
    RippleView item;
    TextView amount;
    TextView source;
    TextView immediate_use;


    public CouponCardHolder(View itemView) {
        super(itemView);
        // Unlike the contract holder, the ripple is found by id inside the row rather than being
        // the row's root view.
        item = (RippleView) itemView.findViewById(R.id.item_card);
        amount = (TextView) itemView.findViewById(R.id.amount);
        source = (TextView) itemView.findViewById(R.id.source);
        immediate_use = (TextView) itemView.findViewById(R.id.immediate_use);

    }
}
