/*
 * Shows the products of one warehouse order as list rows, each a set of labeled text fields: name,
 * quantity in pieces, unit price, line total and channel. The product list is handed in once
 * through the constructor, and no method here replaces it. Each view holder reads every
 * ChannelContent row from the local database when it is built. Binding then scans that snapshot
 * for the row whose English channel name equals the product's channel.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderDetailsContentOrder_product;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorehouseOrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    ArrayList<WarehouseOrderDetailsContentOrder_product> order_product;
    Activity activity;

    public WorehouseOrderDetailsAdapter(ArrayList<WarehouseOrderDetailsContentOrder_product> order_product, Activity activity) {
        this.order_product = order_product;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the row still
        // takes its layout params from parent.
        return new WorehouseOrderDetailsItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.worehouse_order_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rb, int position) {
        ((WorehouseOrderDetailsItem) rb).initData(order_product.get(position));
    }

    @Override
    public int getItemCount() {
        return order_product == null ? 0 : order_product.size();
    }


    class WorehouseOrderDetailsItem extends RecyclerView.ViewHolder {

        TextView product_name;
        TextView product_num;
        TextView product_price;
        TextView product_money;
        TextView product_channel;

        /**
         * Starts empty so that, if the channel query fails, binding simply finds no match and leaves
         * the channel text blank.
         */
        List<ChannelContent> channelContentList = new ArrayList<>();

        public WorehouseOrderDetailsItem(View rootView) {
            super(rootView);
            product_name = (TextView) rootView.findViewById(R.id.product_name);
            product_num = (TextView) rootView.findViewById(R.id.product_num);
            product_price = (TextView) rootView.findViewById(R.id.product_price);
            product_money = (TextView) rootView.findViewById(R.id.product_money);
            product_channel = (TextView) rootView.findViewById(R.id.product_channel);
            // The query runs once per holder, not once per bind, so a recycled holder keeps the
            // channel list it read when it was created.
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                channelContentList = cDao.getDao().queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        public void initData(WarehouseOrderDetailsContentOrder_product product) {
            // Cleared before the search because holders are reused: without it, a product with no
            // matching channel would show the previous row's channel.
            product_channel.setText("");
            for (ChannelContent channelContent : channelContentList) {
                // Exact, case-sensitive match; the first matching channel wins and the scan stops.
                if (product.getChannel().equals(channelContent.getChannelEnName())) {
                    product_channel.setText("渠道：" + channelContent.getName());
                    break;
                }
            }
            // Labels are plain concatenation, so a quantity of 3 shows as 数量（件）：3.
            product_name.setText("产品名称：" + product.getProduct_name());
            product_num.setText("数量（件）：" + product.getProduct_num());
            product_price.setText("价格（元/瓶）：" + product.getProduct_price());
            product_money.setText("金额（元）：" + product.getTotal_price());
        }
    }
}
