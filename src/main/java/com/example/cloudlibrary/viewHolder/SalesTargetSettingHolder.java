/*
 * Shows one product row of a sales-target setting list. The channel code is turned into a display
 * name by scanning the local ChannelContent table, and a fixed default label is used when nothing
 * matches or the query fails. The delete control asks the adapter to remove the row at the
 * position given when the row was bound.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SalesTargetSettingAdapter;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.sql.SQLException;
import java.util.List;

public class SalesTargetSettingHolder extends RecyclerView.ViewHolder {
    TextView product_name,channel_name,delete_item;
    public SalesTargetSettingHolder(View itemView) {
        super(itemView);
        delete_item = (TextView)itemView.findViewById(R.id.delete_item);
        product_name =(TextView)itemView.findViewById(R.id.product_name);
        channel_name=(TextView)itemView.findViewById(R.id.channel_name);
    }
    public void initData(ProductListContentContent contentContent, Activity activity, final int position, final SalesTargetSettingAdapter adapter){
        product_name.setText(contentContent.getProductName());
        // The text is cleared first so a recycled row never keeps the previous channel name. The
        // empty check below depends on this.
        channel_name.setText("");
        BaseDao<ChannelContent,String> cDao =new BaseDaoImpl(activity,ChannelContent.class);
        try {
            // Each bind builds a new DAO and reads the whole table, then scans it in order.
            List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
            for (ChannelContent channelContent : channelContentList){
                // The first stored channel whose channelEnName equals the product's channel code
                // supplies the label.
                if (contentContent.getChannel().equals(channelContent.getChannelEnName())){
                    channel_name.setText(channelContent.getName());
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The text is still empty when no row matched, when the table is empty, or when the query
        // threw SQLException.
        if (TextUtils.isEmpty(channel_name.getText().toString())){
            channel_name.setText("默认");
        }
        delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, not a fresh lookup.
                adapter.deleteItem(position);
            }
        });
    }
}
