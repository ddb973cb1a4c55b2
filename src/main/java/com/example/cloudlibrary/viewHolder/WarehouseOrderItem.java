/*
 * Binds one warehouse order row for display only: the product name, the date part of the last
 * delivery time, the product count, and a channel name looked up in the local ChannelContent
 * table. The state badge is always hidden, and no tap handling is attached.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderList;

import java.sql.SQLException;
import java.util.List;

public class WarehouseOrderItem extends RecyclerView.ViewHolder{
    TextView order_title,order_state,order_date,order_number,order_channel;
    public WarehouseOrderItem(View itemView) {
        super(itemView);
        order_title = (TextView)itemView.findViewById(R.id.order_title);
        order_state = (TextView)itemView.findViewById(R.id.order_state);
        order_date = (TextView)itemView.findViewById(R.id.order_date);
        order_number = (TextView)itemView.findViewById(R.id.order_number);
        order_channel = (TextView)itemView.findViewById(R.id.order_channel);
    }
    public void initData(WarehouseOrderList orderList, Activity activity){
        order_title.setText(orderList.getProduct_name());
        order_state.setVisibility(View.GONE);
        // Only the text before the first space is shown. A value of the form "date time" shows
        // just the date, while a value with no space is shown whole.
        String[] times = orderList.getLast_delivery_time().split(" ");
        order_date.setText(times[0]);
        order_number.setText(String.valueOf(orderList.getProduct_num()));
        // Hidden before the lookup so a recycled row never shows the previous channel. It stays
        // hidden when nothing matches or the query fails.
        order_channel.setVisibility(View.GONE);
        BaseDao<ChannelContent,String> cDao =new BaseDaoImpl(activity,ChannelContent.class);
        try {
            // Each bind builds a new DAO, reads the whole table and scans it until the first
            // stored channel whose channelEnName equals the order's channel code.
            List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
            for (ChannelContent channelContent : channelContentList){
                if (orderList.getChannel().equals(channelContent.getChannelEnName())){
                    // On a channel match, order_channel shows the channel name beside the
                    // quantity set above.
                    order_channel.setText(channelContent.getName());
                    order_channel.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
