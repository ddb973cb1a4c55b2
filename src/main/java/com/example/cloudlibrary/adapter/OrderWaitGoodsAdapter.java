/*
 * Lists orders waiting for goods and leaves row layout and binding to OrderWaitGoodsHolder. Every
 * holder gets the activity and warehouse given at construction. setOrderWaitGoodsContents appends
 * to the held list instead of replacing it, so a fresh load needs clear first, while successive
 * pages build up.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.orderWaitGoods.OrderWaitGoodsContent;
import com.example.cloudlibrary.viewHolder.OrderWaitGoodsHolder;

import java.util.ArrayList;

public class OrderWaitGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<OrderWaitGoodsContent> orderWaitGoodsContents = new ArrayList<>();
    Activity activity;
    String warehouse;

    public OrderWaitGoodsAdapter(Activity activity,String warehouse) {
        this.activity = activity;
        this.warehouse = warehouse;
    }
    public void clear(){
        orderWaitGoodsContents.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends: passing the same page twice shows its rows twice. The list is copied element by
     * element into the adapter's own list.
     */
    public void setOrderWaitGoodsContents(ArrayList<OrderWaitGoodsContent> list) {
        orderWaitGoodsContents.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares the same activity and warehouse, so per-row differences come only from
        // the bound OrderWaitGoodsContent.
        return new OrderWaitGoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_wait_goods_item, parent, false), activity,warehouse);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderWaitGoodsHolder orderWaitGoodsHolder = (OrderWaitGoodsHolder) holder;
        orderWaitGoodsHolder.initData(orderWaitGoodsContents.get(position), position);
    }

    @Override
    public int getItemCount() {
        return orderWaitGoodsContents.size();
    }
}
