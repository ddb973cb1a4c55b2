/*
 * Binds one outbound warehouse order to a list row, and opens that order's details screen when the
 * row's ripple finishes. The constructor looks up the row's views once and records the warehouse
 * uuid and the status label's default text colours. initData then runs on each bind and rewrites
 * every field it touches from the order, including the status label's visibility and colour. The
 * shipment status string chooses the label text, its colour and the badge background.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderList;
import com.example.cloudlibrary.ui.WorehouseOrderDetailsActivity;

/**
 * 仓库订单商品viewHolder
 */
public class WarehouseOrdersListHolder extends RecyclerView.ViewHolder {
    TextView tv_title ;//标题
    TextView tv_client ;//客户
    TextView tv_homeOwner ;//货主
    TextView tv_date ;//下单日期
    TextView tv_person ;//最晚出货日期
    TextView tv_number ;//订单编号
    TextView tv_state ;//状态
    RippleView item ;
    LinearLayout ll_state ;
    String warehouse;
    /**
     * Default colours are read from the layout before any bind changes them, so a recycled row can
     * go back to them.
     */
    ColorStateList stateTextColors;
    public WarehouseOrdersListHolder(View itemView,String uuid) {
        super(itemView);
        // Passed to the details screen under the "warehouse" key on every click.
        warehouse=uuid;
        // The item view itself must be the RippleView, or this cast fails.
        item = (RippleView)itemView;
        ll_state=(LinearLayout)itemView.findViewById(R.id.ll_state);
        tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        tv_client = (TextView)itemView.findViewById(R.id.tv_client);
        tv_client = (TextView)itemView.findViewById(R.id.tv_client);
        tv_date = (TextView)itemView.findViewById(R.id.tv_date);
        tv_person = (TextView)itemView.findViewById(R.id.tv_person);
        tv_number = (TextView)itemView.findViewById(R.id.tv_number);
        tv_state = (TextView)itemView.findViewById(R.id.tv_state);
        tv_homeOwner = (TextView)itemView.findViewById(R.id.tv_homeOwner);
        stateTextColors = tv_state.getTextColors();
    }

    public void initData(
            final WarehouseOrderList productList, int positions, final Activity activity) {
        // For example, product name "Rice" with product_num 12 shows "Rice--12箱".
        tv_title.setText(productList.getProduct_name()+"--"+productList.getProduct_num()+"箱");
        tv_client.setText("客户："+productList.getBuyer_name());
        tv_date.setText("下单日期："+productList.getCreated_date());
        tv_person.setText("最晚出货日期："+productList.getLast_delivery_time());
        tv_number.setText("订单编号："+productList.getOrder_code());
        // Hidden and reset first because a recycled holder may still show the previous order's
        // status. Only statuses "0", "1" and "2" make the label visible again.
        tv_homeOwner.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);
        tv_state.setTextColor(stateTextColors);
        // Registered again on each bind so the listener captures the order shown now, not an
        // earlier one.
        item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, WorehouseOrderDetailsActivity.class);
                Bundle bundle= new Bundle();
                // "out" marks the details screen as outbound. The order's uuid, the buyer and
                // seller uuids and the warehouse uuid from the constructor go with it.
                bundle.putString("type","out");
                bundle.putString("order",productList.getOrder_id_uuid());
                bundle.putString("warehouse",warehouse);
                bundle.putString("buyer_uuid",productList.getBuyer_uuid());
                bundle.putString("seller_uuid",productList.getSeller_uuid());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
//      "shipment_status":"出库状态0未发货1部分发货2已完全发货"
        if(productList.getShipment_status().equals("0")){//待发货
            ll_state.setBackgroundResource(R.drawable.my_submitted_yellow);
            tv_state.setText("待发货");
            tv_state.setVisibility(View.VISIBLE);
            // Only the pending state overrides the default colour restored above.
            tv_state.setTextColor(Color.parseColor("#FF9C00"));
        }else if(productList.getShipment_status().equals("2")){//已发货
            // Complete ("2") and partial ("1") share the blue background; only pending changes the
            // text colour from the default.
            ll_state.setBackgroundResource(R.drawable.my_submitted_blue);
            tv_state.setText("已发货");
            tv_state.setVisibility(View.VISIBLE);
        }else if(productList.getShipment_status().equals("1")){//部分发货
            ll_state.setBackgroundResource(R.drawable.my_submitted_blue);
            tv_state.setText("部分发货");
            tv_state.setVisibility(View.VISIBLE);
        }
    }
}
