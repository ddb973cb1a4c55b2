/*
 * Shows the goods of one outbound shipment, each row with an image loaded through
 * MyApplication.setGlide, the goods name and the outbound quantity. A channel label appears only
 * when the goods' channel matches a locally stored channel. setContent replaces the content
 * wholesale and redraws every row. Each view holder reads the channel table when it is created,
 * and each bind scans that snapshot. Tapping a row's look_logistics button opens
 * BatchDetailsActivity for that row's batch.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseContentBean;
import com.example.cloudlibrary.ui.BatchDetailsActivity;
import com.example.jswcrm.MyApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorehouseOrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<WarehouseContentBean> content = new ArrayList<>();
    Activity activity;
    String type;

    public WorehouseOrderProductAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The shipment adapter calls this on a bind only when the shipment has goods;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setContent(ArrayList<WarehouseContentBean> content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorehouseOrderProductItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.worehouse_order_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rb, int position) {
        ((WorehouseOrderProductItem) rb).initData(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }


    class WorehouseOrderProductItem extends RecyclerView.ViewHolder {

        RippleView look_logistics;
        ImageView product_img;
        TextView product_name;
        TextView product_num;
        TextView channel_name;
        /**
         * Filled in the constructor from the local channel table and read on every bind.
         */
        List<ChannelContent> channelContentList;

        public WorehouseOrderProductItem(View rootView) {
            super(rootView);
            product_img = (ImageView) rootView.findViewById(R.id.product_img);
            product_name = (TextView) rootView.findViewById(R.id.product_name);
            product_num = (TextView) rootView.findViewById(R.id.product_num);
            look_logistics = (RippleView) rootView.findViewById(R.id.look_logistics);
            channel_name = (TextView) rootView.findViewById(R.id.channel_name);
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                channelContentList = cDao.getDao().queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        /**
         * bean is final so the click listener created below can capture it.
         */
        public void initData(final WarehouseContentBean bean, int position) {
            // Hidden first because holders are reused; it becomes visible only when a channel
            // matches, and the first exact match wins.
            channel_name.setVisibility(View.GONE);
            for (ChannelContent channelContent : channelContentList) {
                if (bean.getChannel().equals(channelContent.getChannelEnName())) {
                    channel_name.setVisibility(View.VISIBLE);
                    channel_name.setText("渠道：" + channelContent.getName());
                    break;
                }
            }
            MyApplication.setGlide(activity, bean.getGoods_image(), product_img);
            product_name.setText(bean.getGoods_name());
            // String.valueOf turns the count into text; an int passed straight to setText would be
            // read as a string resource id.
            product_num.setText(String.valueOf(bean.getOut_num()));
            // A new listener replaces the previous one on every bind, so a reused row always opens
            // the batch it currently shows.
            look_logistics.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, BatchDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // BatchDetailsActivity receives type "out" and the batch_uuid of this row's
                    // goods.
                    bundle.putString("type", "out");
                    bundle.putString("batch_uuid", bean.getBatch_uuid());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
