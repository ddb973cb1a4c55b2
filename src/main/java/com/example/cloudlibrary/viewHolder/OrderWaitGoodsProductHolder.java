/*
 * Binds one product line inside an order awaiting delivery: image, name, outgoing quantity and a
 * stock-in status badge. An Out_shipping_status of 1 marks the line as not yet stocked in, and any
 * other value marks it as stocked in. Only status-1 lines react to a tap, opening
 * BatchDetailsActivity for that batch and the warehouse given to the constructor.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.orderWaitGoods.OrderWaitGoodsContentContent;
import com.example.cloudlibrary.ui.BatchDetailsActivity;
import com.example.control_library.MyTabButton;
import com.example.jswcrm.MyApplication;

public class OrderWaitGoodsProductHolder extends RecyclerView.ViewHolder {

    Activity activity;
    String warehouse;
    MyTabButton mb_product_stock;
    ImageView product_img;
    TextView product_name;
    TextView product_num;
    TextView product_unit;
    RippleView product_stock;

    public OrderWaitGoodsProductHolder(View itemView, Activity activity, String warehouse) {
        super(itemView);
        this.activity = activity;
        this.warehouse = warehouse;
        mb_product_stock = (MyTabButton) itemView.findViewById(R.id.mb_product_stock);
        product_img = (ImageView) itemView.findViewById(R.id.product_img);
        product_name = (TextView) itemView.findViewById(R.id.product_name);
        product_num = (TextView) itemView.findViewById(R.id.product_num);
        product_unit = (TextView) itemView.findViewById(R.id.product_unit);
        product_stock = (RippleView) itemView.findViewById(R.id.product_stock);
    }

    public void initData(final OrderWaitGoodsContentContent contentContent, int poistion) {
        // Image loading is delegated to MyApplication.setGlide, with the activity as context.
        MyApplication.setGlide(activity, contentContent.getGoods_image(), product_img);
        product_name.setText(contentContent.getGoods_name());
        product_num.setText(String.valueOf(contentContent.getOut_num()));
        // Status 1 gets the 待入库 label and the dsh_qrk icon. Every other value, including unknown
        // codes, gets 已入库 and dsh_yrk.
        if (contentContent.getOut_shipping_status() == 1) {
            mb_product_stock.setTextView("待入库");
            mb_product_stock.setImgeView(R.drawable.dsh_qrk);
        } else {
            mb_product_stock.setTextView("已入库");
            mb_product_stock.setImgeView(R.drawable.dsh_yrk);
        }
        // The listener is replaced on each bind and reads the status again when the ripple
        // finishes, so it follows the item bound at that time.
        product_stock.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Taps on a line with any status other than 1 do nothing.
                if (contentContent.getOut_shipping_status() == 1) {
                    Intent intent = new Intent(activity, BatchDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The extras fix type to in, mode to product_in and mark to order_scan_in.
                    // They also carry the out, batch and order uuids plus the holder's warehouse
                    // uuid.
                    bundle.putString("type", "in");
                    bundle.putString("out_uuid", contentContent.getOut_uuid());
                    bundle.putString("batch_uuid", contentContent.getBatch_uuid());
                    bundle.putString("warehouse_uuid", warehouse);
                    bundle.putString("mode", "product_in");
                    bundle.putString("order", contentContent.getOrder_uuid());
                    bundle.putString("mark", "order_scan_in");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
