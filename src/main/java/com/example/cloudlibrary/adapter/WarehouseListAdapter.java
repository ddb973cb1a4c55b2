/*
 * One RecyclerView adapter serves four modes chosen by the type string fixed at construction:
 * "product", "order", "in" and "out". Each mode has its own list. onCreateViewHolder,
 * onBindViewHolder, getItemCount and clear all branch on the same string, so only the matching
 * list is shown or cleared. The set methods append to their list and redraw, which supports
 * page-by-page loading, with clear resetting the active list. Any other type yields zero items.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseInList;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderList;
import com.example.cloudlibrary.json.warehouse.WarehouseOutList;
import com.example.cloudlibrary.json.warehouse.WarehouseProductContent;
import com.example.cloudlibrary.viewHolder.WarehouseListHolder;
import com.example.cloudlibrary.viewHolder.WarehouseOrdersListHolder;
import com.example.cloudlibrary.viewHolder.WarehouseOutIn;

import java.util.ArrayList;

public class WarehouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<WarehouseInList> inLists = new ArrayList<>();
    ArrayList<WarehouseOutList> outLists = new ArrayList<>();
    ArrayList<WarehouseProductContent> content = new ArrayList<>();
    ArrayList<WarehouseOrderList> orderLists = new ArrayList<>();
    Activity activity;
    /**
     * Must be non-null, since every branch calls type.equals on it.
     */
    String type;
    /**
     * Only passed to the "order" holders at creation.
     */
    String warehouse;

    public WarehouseListAdapter(Activity activity, String type, String warehouse) {
        this.activity = activity;
        this.type = type;
        this.warehouse = warehouse;
    }

    /**
     * Appends whatever the mode is. Data added to a list for a different mode is kept but never
     * displayed or cleared.
     */
    public void setInLists(ArrayList<WarehouseInList> inLists) {
        this.inLists.addAll(inLists);
        notifyDataSetChanged();
    }

    public void setOutLists(ArrayList<WarehouseOutList> outLists) {
        this.outLists.addAll(outLists);
        notifyDataSetChanged();
    }

    public ArrayList<WarehouseOrderList> getOrderLists() {
        return orderLists;
    }

    public void setOrderLists(ArrayList<WarehouseOrderList> orderLists) {
        this.orderLists.addAll(orderLists);
        notifyDataSetChanged();
    }

    public ArrayList<WarehouseProductContent> getContent() {
        return content;
    }

    /**
     * Only the list for the current mode is emptied. For example, with type "in" the product
     * content stays intact, and an unknown type clears nothing and issues no notify.
     */
    public void clear(){
        if (type.equals("product")) {
            content.clear();
            notifyDataSetChanged();
        }else if (type.equals("order")){
            orderLists.clear();
            notifyDataSetChanged();
        } else if (type.equals("in")){
            inLists.clear();
            notifyDataSetChanged();
        }else if (type.equals("out")){
            outLists.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, like the other setters.
     */
    public void setContent(ArrayList<WarehouseProductContent> content) {
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The "in" and "out" modes share the WarehouseOutIn holder and layout, and "order" uses
        // the same layout with a different holder. The null branch is never reached for unknown
        // types, because getItemCount returns 0 and no holder is requested.
        return type.equals("product")?new WarehouseListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_product_item,parent,false)):
                type.equals("order")?new WarehouseOrdersListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_list_item,parent,false),warehouse):
                        type.equals("in")?new WarehouseOutIn(LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_list_item,parent,false),activity):
                                type.equals("out")?new WarehouseOutIn(LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_list_item,parent,false),activity):null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having branched on the same type string.
        if (type.equals("product")) {
            WarehouseListHolder holder1 = (WarehouseListHolder) holder;
            holder1.initData(content.get(position), activity, position);
        }else if (type.equals("order")){
            WarehouseOrdersListHolder holder1 = (WarehouseOrdersListHolder) holder;
            holder1.initData(orderLists.get(position),position,activity);
        }else if (type.equals("in")){
            WarehouseOutIn warehouseIn = (WarehouseOutIn) holder;
            warehouseIn.initData(inLists.get(position),position);
        }else if (type.equals("out")){
            WarehouseOutIn warehouseOut = (WarehouseOutIn) holder;
            warehouseOut.initData(outLists.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the active list. For example, type "out" with 5 out entries and 20 products
        // reports 5.
        return type.equals("product")?content.size():
                type.equals("order")?orderLists.size():
                type.equals("in")?inLists.size():
                        type.equals("out")?outLists.size():0;
    }
}
