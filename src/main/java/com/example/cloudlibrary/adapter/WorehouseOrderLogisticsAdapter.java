/*
 * Lists the outbound shipments of a warehouse order, one row per shipment showing a
 * shipping-status label, the warehouse name and the update time. Each row holds its own nested
 * RecyclerView, driven by a WorehouseOrderProductAdapter that shows the goods in that shipment.
 * Data arrives through setOut_product, which replaces the whole list and redraws every row. The
 * type string given to the constructor is passed to every holder and from there to its nested
 * adapter.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderDetailsContentOut_product;
import com.example.control_library.MyLayoutManager;

import java.util.ArrayList;

public class WorehouseOrderLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the list can render zero rows before setOut_product is called; getItemCount
     * has no null check, so any list passed in must be non-null, even if empty.
     */
    ArrayList<WarehouseOrderDetailsContentOut_product> out_product = new ArrayList<>();
    Activity activity;
    String type;

    public WorehouseOrderLogisticsAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;

    }

    public void setOut_product(ArrayList<WarehouseOrderDetailsContentOut_product> out_product) {
        this.out_product = out_product;
        // Replaces the list by reference and redraws all rows rather than computing per-row
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorehouseOrderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.worehouse_order_logistics_item, parent, false), type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rb, int position) {
        ((WorehouseOrderItem) rb).initData(out_product.get(position), position);
    }

    @Override
    public int getItemCount() {
        return out_product.size();
    }


    class WorehouseOrderItem extends RecyclerView.ViewHolder {

        TextView logistics_sign;
        TextView logistics_address;
        TextView logistics_time;
        RecyclerView product_list;
        WorehouseOrderProductAdapter adapter;
        String type;

        public WorehouseOrderItem(View rootView, String type) {
            super(rootView);
            this.type = type;
            logistics_sign = (TextView) rootView.findViewById(R.id.logistics_sign);
            logistics_address = (TextView) rootView.findViewById(R.id.logistics_address);
            logistics_time = (TextView) rootView.findViewById(R.id.logistics_time);
            product_list = (RecyclerView) rootView.findViewById(R.id.product_list);
            // The nested list's layout manager and adapter are built once per holder and reused on
            // every bind; only the adapter's content changes.
            product_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, activity));
            adapter = new WorehouseOrderProductAdapter(activity, type);
            product_list.setAdapter(adapter);
        }

        public void initData(WarehouseOrderDetailsContentOut_product product, int position) {
            // Only status 1 (shipped) and 2 (received) set the label. Any other value clears it.
            switch (product.getOut_shipping_status()) {
                case 1:
                    logistics_sign.setText("已发货");
                    break;
                case 2:
                    logistics_sign.setText("已收货");
                    break;
                default:
                    logistics_sign.setText("");
                    break;
            }
            // A null or empty content list leaves the nested adapter untouched; only a non-empty
            // list replaces what it shows.
            if (adapter != null && product.getContent() != null && product.getContent().size() > 0) {
                adapter.setContent(product.getContent());
            }
            logistics_address.setText(product.getWarehouse_name());
            logistics_time.setText(product.getUpdate_time());
        }
    }
}
