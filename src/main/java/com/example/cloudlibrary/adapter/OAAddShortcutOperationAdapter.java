/*
 * Supplies a fixed set of eight shortcut rows, each inflated from oa_add_shortcut_operation_item
 * into an OAAddShortcutOperationHolder.
 */
package com.example.cloudlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.viewHolder.OAAddShortcutOperationHolder;

public class OAAddShortcutOperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OAAddShortcutOperationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_add_shortcut_operation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OAAddShortcutOperationHolder holder1 = (OAAddShortcutOperationHolder) holder;
    }

    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any data, so binds receive positions 0 to
        // 7.
        return 8;
    }

}
