/*
 * Lists the products inside one waiting order and leaves row binding to
 * OrderWaitGoodsProductHolder, passing each holder the constructor's activity and warehouse.
 * Unlike OrderWaitGoodsAdapter, setContentContents replaces the whole list reference, so each call
 * shows exactly the list passed in.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.orderWaitGoods.OrderWaitGoodsContentContent;
import com.example.cloudlibrary.viewHolder.OrderWaitGoodsProductHolder;

import java.util.ArrayList;

public class OrderWaitGoodsProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<OrderWaitGoodsContentContent> contentContents = new ArrayList<>();
    Activity activity;
    String warehouse;

    public OrderWaitGoodsProductAdapter(Activity activity,String warehouse) {
        this.activity = activity;
        this.warehouse = warehouse;
    }

    /**
     * Stores the caller's list itself, so a later clear or add on that list is seen only after
     * another notify.
     */
    public void setContentContents(ArrayList<OrderWaitGoodsContentContent> contentContent) {
        this.contentContents = contentContent;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one holder class for all rows, so viewType is not consulted.
        return new OrderWaitGoodsProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_wait_goods_product_item, parent, false), activity,warehouse);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderWaitGoodsProductHolder orderWaitGoodsHolder = (OrderWaitGoodsProductHolder) holder;
        orderWaitGoodsHolder.initData(contentContents.get(position), position);
    }

    @Override
    public int getItemCount() {
        return contentContents.size();
    }
}
