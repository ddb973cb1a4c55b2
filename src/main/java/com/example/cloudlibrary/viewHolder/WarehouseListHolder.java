/*
 * Binds one warehouse stock row: the goods name with a fixed prefix, the total number and the
 * number not yet shipped out. The state badge shows only when some units are still waiting, and
 * the channel label comes from the local ChannelContent table. Tapping opens
 * ProductStockDetailsActivity with the warehouse uuid, the channel code and the goods code.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseProductContent;
import com.example.cloudlibrary.ui.ProductStockDetailsActivity;

import java.sql.SQLException;
import java.util.List;

public class WarehouseListHolder extends RecyclerView.ViewHolder {
    RippleView item;
    TextView order_title,order_state,order_date,order_number,order_channel;
    public WarehouseListHolder(View itemView) {
        super(itemView);
        item = (RippleView)itemView;
        order_title = (TextView)itemView.findViewById(R.id.order_title);
        order_state = (TextView)itemView.findViewById(R.id.order_state);
        order_date = (TextView)itemView.findViewById(R.id.order_date);
        order_number = (TextView)itemView.findViewById(R.id.order_number);
        order_channel = (TextView)itemView.findViewById(R.id.order_channel);
    }
    public void initData(final WarehouseProductContent orderList, final Activity activity, int position){
        order_title.setText("出库数量: "+orderList.getGoods_name());
        // The badge is hidden first so a recycled row does not keep it. It is shown only when
        // un_out is positive: for example, 3 shows it and 0 leaves it hidden.
        order_state.setVisibility(View.GONE);
        order_date.setText(String.valueOf(orderList.getNum()));
        order_number.setText(String.valueOf(orderList.getUn_out()));
        if (orderList.getUn_out()>0){
            order_state.setVisibility(View.VISIBLE);
        }
        // order_channel is hidden first and shown only when a local channel matches. A match
        // writes the name and then shows the view.
        order_channel.setVisibility(View.GONE);
        // Each bind builds a new DAO and reads the whole channel table. If the query throws
        // SQLException, the label stays hidden.
        BaseDao<ChannelContent,String> cDao =new BaseDaoImpl(activity,ChannelContent.class);
        try {
            List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
            for (ChannelContent channelContent : channelContentList){
                // The first stored channel whose channelEnName equals the row's channel code wins.
                if (orderList.getChannel().equals(channelContent.getChannelEnName())){
                    order_channel.setText(channelContent.getName());
                    order_channel.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, ProductStockDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("warehouse",orderList.getWarehouse_uuid());
                // The raw channel code is passed on, not the display name shown in the row.
                bundle.putString("channel", orderList.getChannel());
                bundle.putString("goods_code", orderList.getLib_goods_code());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }
}
