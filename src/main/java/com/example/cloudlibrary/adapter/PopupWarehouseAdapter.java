/*
 * Lists warehouse names in a popup and reports a tapped row's position to a
 * WarehouseFragment.OnMenuItemClickListener. The owner sets the data with setArrayList and can
 * read it back through getArrayList to turn the reported position into a WarehouseAddressContent.
 */
package com.example.cloudlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.fragment.WarehouseFragment;
import com.example.cloudlibrary.json.warehouse.WarehouseAddressContent;

import java.util.ArrayList;

public class PopupWarehouseAdapter extends RecyclerView.Adapter {
    ArrayList<WarehouseAddressContent> arrayList = new ArrayList<>();

    /**
     * Returns the held list itself, so a position from onMenuItemClick can index it directly.
     */
    public ArrayList<WarehouseAddressContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<WarehouseAddressContent> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TRMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_warehouse_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TRMViewHolder warehouseViewHolder = (TRMViewHolder) holder;
        warehouseViewHolder.initData(arrayList.get(position), position);
        // The position is captured when the row is bound; the listener reports this value, not a
        // position read at tap time.
        final int pos = holder.getAdapterPosition();
        warehouseViewHolder.item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A tap before setOnMenuItemClickListener is simply ignored.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class TRMViewHolder extends RecyclerView.ViewHolder {
        RippleView item;
        TextView text;

        TRMViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must be a RippleView, or this cast throws a
            // ClassCastException.
            item = (RippleView) itemView;
            text = (TextView) itemView.findViewById(R.id.warehouse_name);
        }

        public void initData(WarehouseAddressContent warehouseAddressContent, int position) {
            text.setText(warehouseAddressContent.getName());
        }
    }


    WarehouseFragment.OnMenuItemClickListener onMenuItemClickListener;

    public void setOnMenuItemClickListener(WarehouseFragment.OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

}
