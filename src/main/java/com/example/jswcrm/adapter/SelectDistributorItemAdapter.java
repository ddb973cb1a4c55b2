/*
 * Shows a distributor's product names as plain text rows inside the nested grid of
 * SelectDistributorAdapter. Products are only ever appended, never removed, so each distributor
 * row binds its own new instance.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jswcrm.R;
import com.example.jswcrm.json.distributor.DistributorContentProducts;

import java.util.ArrayList;

public class SelectDistributorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String type;
    Activity activity;
    ArrayList<DistributorContentProducts> distributorProducts = new ArrayList<>();

    public ArrayList<DistributorContentProducts> getDistributorProducts() {
        return distributorProducts;
    }

    /**
     * Appends to the products already held and redraws; nothing here removes entries.
     */
    public void setDistributorProducts(ArrayList<DistributorContentProducts> distributorProducts) {
        this.distributorProducts.addAll(distributorProducts);
        notifyDataSetChanged();
    }

    public SelectDistributorItemAdapter(Activity activity) {
        this.activity = activity;
        type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_distributor_item_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Binds the product at the same index that getItemCount counts from distributorProducts.
        myViewHolder.initData(this.distributorProducts.get(i));
    }

    @Override
    public int getItemCount() {
        return distributorProducts.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView distributor_product_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            distributor_product_name = (TextView) itemView.findViewById(R.id.distributor_product_name);
        }

        public void initData(DistributorContentProducts products) {
            // Shows only the product name; other product fields are not displayed.
            distributor_product_name.setText(products.getProductName());
        }
    }
}
