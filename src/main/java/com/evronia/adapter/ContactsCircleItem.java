/*
 * Plain view holder around the card view, which binds its own data.
 */
package com.evronia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ContactsCircleItem extends RecyclerView.ViewHolder {
    public ContactsCircleItem(View itemView) {
        super(itemView);
    }
}
