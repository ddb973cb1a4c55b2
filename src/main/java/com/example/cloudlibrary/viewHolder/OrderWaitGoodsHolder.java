/*
 * Binds one pending-delivery order row: title, status text, order code, ship time and a nested
 * list of its products. The constructor gives each holder its own vertical RecyclerView and
 * OrderWaitGoodsProductAdapter, both tied to the warehouse passed in. initData swaps that
 * adapter's contents for the bound order. Two ripple buttons open LookLogisticsActivity or
 * WorehouseOrderDetailsActivity with extras taken from the bound order.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OrderWaitGoodsProductAdapter;
import com.example.cloudlibrary.json.orderWaitGoods.OrderWaitGoodsContent;
import com.example.cloudlibrary.ui.LookLogisticsActivity;
import com.example.cloudlibrary.ui.WorehouseOrderDetailsActivity;
import com.example.control_library.MyLayoutManager;

public class OrderWaitGoodsHolder extends RecyclerView.ViewHolder {

    Activity activity;
    String warehouse;
    TextView product_name;
    TextView goods_state;
    TextView orders_number;
    TextView goods_time;
    RecyclerView product_list;
    OrderWaitGoodsProductAdapter adapter;
    RippleView look_logistics;
    RippleView look_orders;

    public OrderWaitGoodsHolder(View itemView, Activity activity, String warehouse) {
        super(itemView);
        this.activity = activity;
        this.warehouse = warehouse;
        product_name = (TextView) itemView.findViewById(R.id.product_name);
        goods_state = (TextView) itemView.findViewById(R.id.goods_state);
        orders_number = (TextView) itemView.findViewById(R.id.orders_number);
        goods_time = (TextView) itemView.findViewById(R.id.goods_time);
        product_list = (RecyclerView) itemView.findViewById(R.id.product_list);
        // The nested list is set up once here and reused across binds; initData changes only its
        // data.
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(LinearLayoutManager.VERTICAL, activity));
        adapter = new OrderWaitGoodsProductAdapter(activity, warehouse);
        product_list.setAdapter(adapter);
        look_logistics = (RippleView) itemView.findViewById(R.id.look_logistics);
        look_orders = (RippleView) itemView.findViewById(R.id.look_orders);
    }

    /**
     * Listeners are set again on every bind, replacing the previous ones. They therefore capture
     * the order currently shown, not one from an earlier recycled position.
     */
    public void initData(final OrderWaitGoodsContent content, int position) {
        product_name.setText(content.getTitle());
        goods_state.setText(content.getOrder_status_word());
        orders_number.setText("订单编号：" + content.getOrder_code());
        goods_time.setText("发货时间：" + content.getCreate_time());
        adapter.setContentContents(content.getContent());
        // Fires when the ripple animation completes, not on the touch itself. It passes the
        // shipping number and code under the keys shipping_no and shipping_code.
        look_logistics.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, LookLogisticsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipping_no", content.getShipping_no());
                bundle.putString("shipping_code", content.getShipping_code());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        look_orders.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, WorehouseOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The type extra is the fixed value in. The order uuid is stored with
                // putSerializable under order, beside the warehouse this holder was built with.
                bundle.putString("type", "in");
                bundle.putSerializable("order", content.getOrder_uuid());
                bundle.putString("warehouse", warehouse);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }
}
