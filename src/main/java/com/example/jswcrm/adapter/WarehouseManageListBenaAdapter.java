/*
 * Binds warehouse entries into rows of a shared list adapter, showing each warehouse's name,
 * address and managers' names joined into one line. The row background marks whether the warehouse
 * is the default one.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.jswcrm.R;
import com.example.jswcrm.json.warehouse.WarehouseListItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WarehouseManageListBenaAdapter extends MyCommonAdapter<WarehouseListItem> {


    public WarehouseManageListBenaAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, WarehouseListItem warehouseListItem, int position) {
        TextView w_name = (TextView) holder.getView(R.id.w_name);
        w_name.setText(warehouseListItem.getName());
        TextView wm_userName = (TextView) holder.getView(R.id.wm_userName);
        String userName = "";
        // Names are joined with "、" between them and nothing after the last: managers A, B, C give
        // "A、B、C", a single manager gives "A", and an empty list leaves the text empty.
        for (int i = 0; i < warehouseListItem.getManager().size(); i++) {
            if (i == warehouseListItem.getManager().size() - 1) {
                userName += warehouseListItem.getManager().get(i).getName();
            } else {
                userName += warehouseListItem.getManager().get(i).getName() + "、";
            }

        }
        wm_userName.setText(userName);
        TextView w_address = (TextView) holder.getView(R.id.w_address);
        w_address.setText(warehouseListItem.getAddress());
        LinearLayout wm_ll = (LinearLayout) holder.getView(R.id.wm_ll);
        // Only is_default 0 gets the grey background; any other value, not just 1, gets the yellow
        // one.
        if ((warehouseListItem.getIs_default()) == 0) {
            wm_ll.setBackgroundResource(R.drawable.my_submitted_left_aaaaaa);
        } else {
            wm_ll.setBackgroundResource(R.drawable.my_submitted_yellow);
        }
        RippleView wm_item = (RippleView) holder.getView(R.id.wm_item);
        wm_item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

            }
        });
    }
}
