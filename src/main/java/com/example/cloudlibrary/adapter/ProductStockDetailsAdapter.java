/*
 * Shows one of three warehouse record lists in a RecyclerView, chosen once by the type string
 * given to the constructor: "1" for order lists, "2" for outbound lists and "3" for inbound lists.
 * The setters append to their list and refresh. delete() clears only the list matching the type,
 * and getItemCount and onBindViewHolder read that same list, so the other two lists are held but
 * never shown. Every row uses one holder whose overloaded initData is picked by the record class.
 * Only order rows get a tap handler, which opens the order details screen with the warehouse
 * string given at construction.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseInList;
import com.example.cloudlibrary.json.warehouse.WarehouseOutList;
import com.example.cloudlibrary.json.warehouse.WarehouseProductOrderList;
import com.example.cloudlibrary.ui.WorehouseOrderDetailsActivity;
import com.example.jswcrm.MyApplication;

import java.util.ArrayList;

/**
 * 成品库存明细单adapter
 */

public class ProductStockDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with equals in every branch, so a value other than "1", "2" or "3" gives zero rows,
     * and delete() then does nothing.
     */
    String type;

    /**
     * These lists are created empty and owned here, and the getters return these same instances,
     * so a caller that changes a returned list changes what is displayed without any notify call.
     */
    ArrayList<WarehouseInList> inLists = new ArrayList<WarehouseInList>();
    ArrayList<WarehouseProductOrderList> productOrderLists = new ArrayList<WarehouseProductOrderList>();
    ArrayList<WarehouseOutList> outLists = new ArrayList<WarehouseOutList>();

    Activity activity;
    /**
     * Only read when an order row is tapped, where it is passed on as the "warehouse" extra.
     */
    String warehouse;

    public ProductStockDetailsAdapter(String type, Activity activity, String warehouse) {
        this.type = type;
        this.activity = activity;
        this.warehouse = warehouse;
    }

    /**
     * The setters only append, so calling this first is how a caller replaces the active rows
     * instead of extending them.
     */
    public void delete() {
        if (type.equals("1")) {
            productOrderLists.clear();
            notifyDataSetChanged();
        } else if (type.equals("2")) {
            outLists.clear();
            notifyDataSetChanged();
        } else if (type.equals("3")) {
            inLists.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<WarehouseInList> getInLists() {
        return inLists;
    }

    /**
     * Appends to the existing list and never replaces it, as do the other two setters. Passing the
     * same page twice shows its rows twice.
     */
    public void setInLists(ArrayList<WarehouseInList> inLists) {
        this.inLists.addAll(inLists);
        notifyDataSetChanged();

    }

    public ArrayList<WarehouseProductOrderList> getProductOrderLists() {
        return productOrderLists;
    }

    public void setProductOrderLists(ArrayList<WarehouseProductOrderList> productOrderLists) {
        this.productOrderLists.addAll(productOrderLists);
        notifyDataSetChanged();
    }

    public ArrayList<WarehouseOutList> getOutLists() {
        return outLists;
    }

    public void setOutLists(ArrayList<WarehouseOutList> outLists) {

        this.outLists.addAll(outLists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // One view type serves all three record kinds. The holder casts the inflated root to
        // RippleView, so the layout's root element must be a RippleView.
        ProductStockDetailsItem item = new ProductStockDetailsItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_stock_details_item, parent, false));
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list matching type supplies the record, and Java overload resolution on its static
        // class picks which initData fills the row.
        ProductStockDetailsItem item = (ProductStockDetailsItem) holder;
        if (type.equals("1")) {
            item.initData(productOrderLists.get(position), position, activity);
        } else if (type.equals("2")) {
            item.initData(outLists.get(position), position, activity);
        } else if (type.equals("3")) {
            item.initData(inLists.get(position), position, activity);
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when type matches none of the three values.
        int size = 0;
        if (type.equals("1")) {
            size = productOrderLists.size();
        } else if (type.equals("2")) {
            size = outLists.size();
        } else if (type.equals("3")) {
            size = inLists.size();
        }
        return size;
    }

    class ProductStockDetailsItem extends RecyclerView.ViewHolder {

        RippleView item;
        ImageView item_img;
        TextView item_title;
        TextView item_stock_number;
        TextView item_client_name;
        TextView item_name;
        TextView item_state;
        TextView item_number;

        public ProductStockDetailsItem(View itemView) {
            super(itemView);
            // The whole row is the ripple view, so its completion listener acts as the row's tap
            // handler.
            this.item = (RippleView) itemView;
            this.item_img = (ImageView) itemView.findViewById(R.id.item_img);
            this.item_title = (TextView) itemView.findViewById(R.id.item_title);
            this.item_stock_number = (TextView) itemView.findViewById(R.id.item_stock_number);
            this.item_client_name = (TextView) itemView.findViewById(R.id.item_client_name);
            this.item_name = (TextView) itemView.findViewById(R.id.item_name);
            this.item_state = (TextView) itemView.findViewById(R.id.item_state);
            this.item_number = (TextView) itemView.findViewById(R.id.item_number);
        }

        /**
         * Fills an order row with the buyer, the product count plus a unit suffix, the order code,
         * the creation date and the latest delivery date, then maps the shipment status to a
         * label.
         */
        public void initData(final WarehouseProductOrderList productOrderList, int position, final Activity activity) {

            item_title.setText(productOrderList.getBuyer_name());
            item_number.setText(productOrderList.getProduct_num() + "瓶");
            item_stock_number.setText("订单编号：" + productOrderList.getOrder_code());
            item_client_name.setText("下单时间：" + productOrderList.getCreated_date());
            item_name.setText("最晚发货日期：" + productOrderList.getLast_delivery_time());
            // The status string is parsed to an int. 0 gets one label and color, while 1 and 2 get
            // different labels but share one color. For any other value item_state keeps the text
            // and color of whatever row this holder showed before.
            int state = Integer.valueOf(productOrderList.getShipment_status());
            switch (state) {
                case 0:
                    item_state.setText("待发货");
                    item_state.setTextColor(Color.parseColor("#FD9904"));
                    break;
                case 1:
                    item_state.setText("部分出库");
                    item_state.setTextColor(Color.parseColor("#09AD77"));
                    break;
                case 2:
                    item_state.setText("已出库");
                    item_state.setTextColor(Color.parseColor("#09AD77"));
                    break;
            }

            // The listener is set again on every bind, so a recycled holder always opens the order
            // it shows now.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, WorehouseOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The details screen receives "out" as its type, the order uuid, the adapter's
                    // warehouse string and the buyer and seller uuids.
                    bundle.putString("type", "out");
                    bundle.putSerializable("order", productOrderList.getUuid());
                    bundle.putString("warehouse", ProductStockDetailsAdapter.this.warehouse);
                    bundle.putString("buyer_uuid",productOrderList.getBuyer_uuid());
                    bundle.putString("seller_uuid",productOrderList.getSeller_uuid());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

        }

        /**
         * Fills an outbound row. The catch takes any exception, so filling stops at the failing
         * line: fields set before it keep their new values and later ones keep their previous
         * contents.
         */
        public void initData(WarehouseOutList outList, int position, final Activity activity) {

            try {
                item_number.setText(outList.getOut_num() + "瓶");
                MyApplication.setGlide(activity, R.drawable.xxxq_chuku, item_img);
                item_title.setText("出库时间：" + outList.getUpdate_time());
                item_stock_number.setText("出库编号：" + outList.getBatch_code());
                item_client_name.setText("客户：" + outList.getBuyer_name());
                item_name.setText("操作人：" + outList.getOperation_staff_name());
            } catch (Exception e) {

            }
        }

        /**
         * Fills an inbound row the same way, but hides the client line with GONE. The operator
         * comes from getName, while outbound rows use getOperation_staff_name.
         */
        public void initData(WarehouseInList inList, int position, final Activity activity) {

            try {
                item_number.setText(inList.getIn_num() + "瓶");
                MyApplication.setGlide(activity, R.drawable.xxxq_ruku, item_img);
                item_title.setText("入库时间：" + inList.getCreate_time());
                item_stock_number.setText("入库编号：" + inList.getBatch_code());
                item_client_name.setVisibility(View.GONE);
                item_name.setText("操作人：" + inList.getName());
            } catch (Exception e) {

            }
        }
    }
}
