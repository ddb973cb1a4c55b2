/*
 * Backs two different lists, depending on which constructor is used. One constructor takes goods
 * attributes and shows a name and value row for each. The other takes an Activity and shows price
 * sources, each with a shop logo, a price and a shop name. The type string set by the constructor
 * decides layout, binding and item count, and nothing in the adapter changes it afterwards.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.product.GoodsAttrsBean;
import com.example.jswcrm.json.product.PriceSourceContent;

import java.util.ArrayList;
import java.util.List;

public class ParameterDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<GoodsAttrsBean> goods_attrs = new ArrayList<>();
    ArrayList<PriceSourceContent> contents = new ArrayList<>();
    String type;
    Activity activity;

    /**
     * Price-source mode: contents stays empty until setContents is called, and the activity is
     * kept for image loading.
     */
    public ParameterDetailsAdapter(Activity activity) {
        type = "2";
        this.activity = activity;
    }

    /**
     * Attribute mode: the caller's list is kept by reference, not copied.
     */
    public ParameterDetailsAdapter(List<GoodsAttrsBean> goods_attrs) {
        this.goods_attrs = goods_attrs;
        type = "1";
    }

    public ArrayList<PriceSourceContent> getContents() {
        return contents;
    }

    public void setContents(ArrayList<PriceSourceContent> contents) {
        // Takes the caller's list itself rather than copying it, so later changes the caller makes
        // show up on the next rebind.
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return type.equals("1") ? new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.parameter_details_item, parent, false)) :
                type.equals("2") ? new PriceSourceItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.price_source_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type.equals("1")) {
            ParameterDetailsAdapter.MyViewHolder myViewHolder = (ParameterDetailsAdapter.MyViewHolder) holder;
            myViewHolder.initData(goods_attrs.get(position));
        } else if (type.equals("2")) {
            PriceSourceItem item = (PriceSourceItem) holder;
            item.initData(contents.get(position), activity);
        }
    }

    @Override
    public int getItemCount() {
        // Any type other than "1" counts the price sources.
        return type.equals("1") ? goods_attrs.size() : contents.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_attrs_title, product_attrs_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_attrs_title = itemView.findViewById(R.id.product_attrs_title);
            product_attrs_content = itemView.findViewById(R.id.product_attrs_content);
        }

        public void initData(GoodsAttrsBean bean) {
            // The attribute name gets a trailing colon, e.g. a name "Color" is shown as "Color:".
            product_attrs_title.setText(bean.getAttr_name() + ":");
            product_attrs_content.setText(bean.getAttr_value());
        }
    }

    class PriceSourceItem extends RecyclerView.ViewHolder {

        ImageView product_img;
        TextView product_price;
        TextView product_source_name;

        public PriceSourceItem(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_price = itemView.findViewById(R.id.product_price);
            product_source_name = itemView.findViewById(R.id.product_source_name);
        }

        public void initData(PriceSourceContent priceSourceContent, Activity activity) {
            MyApplication.setGlide(activity,priceSourceContent.getLogo(),product_img);
            // A missing market price is shown as the same currency prefix followed by 0.
            if (priceSourceContent.getMarketPrice() == null) {
                product_price.setText("\uffe5 0");
            } else {
                product_price.setText("\uffe5 " + priceSourceContent.getMarketPrice());
            }
            product_source_name.setText(priceSourceContent.getShopName());
        }
    }
}
