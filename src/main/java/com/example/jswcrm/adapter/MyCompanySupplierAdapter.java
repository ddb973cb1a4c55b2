/*
 * Lists supplier companies, each row showing a level label, logo, name, contract count and a
 * horizontal strip of product images driven by a nested adapter. setContent swaps in a new list
 * and redraws, and binding passes each SupplierContentContent to MyViewHolder.initData. initData
 * fills the row and hands the supplier's products and source uuid to that row's own
 * MyCompanySupplierItemAdapter. Tapping the level label opens SupplierDetailsActivity with the
 * supplier. Tapping a product image opens ProductSaleDetailedActivity with the product, type and
 * pType "1", and the supplier uuid as companyuuid.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.GlideHelper;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.supplier.SupplierContentContent;
import com.example.jswcrm.json.supplier.SupplierContentContentProduct;
import com.example.jswcrm.ui.ProductSaleDetailedActivity;
import com.example.jswcrm.ui.SupplierDetailsActivity;

import java.util.ArrayList;

public class MyCompanySupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SupplierContentContent> content = new ArrayList<>();
    /**
     * Used to start the detail activities, to read display metrics and to load product images.
     */
    Activity activity;

    public MyCompanySupplierAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<SupplierContentContent> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
     * the next refresh.
     */
    public void setContent(ArrayList<SupplierContentContent> content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_company_supplier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView supplier_level;
        ImageView company_log;
        TextView company_name;
        TextView contract_number;
        RecyclerView product_list;
        /**
         * Each holder owns one nested adapter, created once and reused, so a rebind only swaps its
         * data.
         */
        MyCompanySupplierItemAdapter itemAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            supplier_level = itemView.findViewById(R.id.supplier_level);
            company_log = itemView.findViewById(R.id.company_log);
            company_name = itemView.findViewById(R.id.company_name);
            contract_number = itemView.findViewById(R.id.contract_number);
            product_list = itemView.findViewById(R.id.product_list);

            // The layout manager and adapter are attached once in the constructor; a recycled
            // holder never repeats this setup.
            product_list.setLayoutManager(MyLayoutManager.getLayoutManager(activity, LinearLayoutManager.HORIZONTAL));
            itemAdapter = new MyCompanySupplierItemAdapter();
            product_list.setAdapter(itemAdapter);
        }

        public void initData(final SupplierContentContent contentContent, int position) {

            // Level 1 is labelled 厂家 and level 2 经销商; any other value, including 0, falls to 其他.
            if (1 == contentContent.getLevel()) {
                supplier_level.setText("厂家");
            } else if (2 == contentContent.getLevel()) {
                supplier_level.setText("经销商");
            } else {
                supplier_level.setText("其他");
            }

            // Only the level label opens supplier details; the rest of the row has no click
            // handler here.
            supplier_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SupplierDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("contentContent", contentContent);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

            // jingxiaos_logo is passed to the helper as the default image for the logo view.
            GlideHelper.getInstance().bindImageWithDefault(company_log, contentContent.getLogo(),R.drawable.jingxiaos_logo);
            company_name.setText(contentContent.getSource_name());
            // The contract count is wrapped in the label, e.g. 5 becomes "合同(5)".
            contract_number.setText("合同(" + contentContent.getContract_count() + ")");

            // When products are null or empty the strip is only hidden, so the nested adapter
            // keeps the previous row's products out of sight until a row with products rebinds it.
            if(contentContent.getProduct()!=null&&contentContent.getProduct().size()>0){
                itemAdapter.setProduct(contentContent.getProduct(),contentContent.getSourceuuid());
                product_list.setVisibility(View.VISIBLE);
            }else{
                product_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declared as an inner class so its rows can reach the outer activity field.
     */
    class MyCompanySupplierItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<SupplierContentContentProduct> product = new ArrayList<>();
        /**
         * The supplier uuid of the row this strip belongs to, passed on as companyuuid when a
         * product is tapped.
         */
        String companyuuid;

        public ArrayList<SupplierContentContentProduct> getProduct() {
            return product;
        }

        /**
         * Replaces both the list reference and the uuid together, then redraws the whole strip.
         */
        public void setProduct(ArrayList<SupplierContentContentProduct> product,String companyuuid) {
            this.product = product;
            this.companyuuid=companyuuid;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_company_supplier_item_item, parent, false);
            return new ViewHolderItem(view);
        }

        /**
         * Screen width in pixels minus 30, e.g. a 1080-pixel-wide display gives 1050.
         */
        public int getWidth() {

            DisplayMetrics metric = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

            return metric.widthPixels - 30; // 屏幕宽度（像素）
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ViewHolderItem.
            ViewHolderItem item = (ViewHolderItem) holder;
            item.initData(product.get(position), position);
        }

        @Override
        public int getItemCount() {
            return product.size();
        }

        class ViewHolderItem extends RecyclerView.ViewHolder {
            ImageView product_item_img;
            RippleView rippleView;

            public ViewHolderItem(View itemView) {
                super(itemView);
                product_item_img = itemView.findViewById(R.id.product_item_img);
                // The inflated root view is itself the RippleView, so it is cast directly instead
                // of looked up by id.
                rippleView = (RippleView) itemView;
            }

            /**
             * The tap listener reads companyuuid from the adapter when tapped, so it always sends
             * the uuid of the strip's latest setProduct call.
             */
            public void initData(final SupplierContentContentProduct product, int position) {
                MyApplication.setGlide(activity, product.getProduct_image(), product_item_img);
                rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        Intent intent = new Intent(activity, ProductSaleDetailedActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product", product);
                        bundle.putString("type","1");
                        bundle.putString("pType","1");
                        bundle.putString("companyuuid",companyuuid);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }
}
