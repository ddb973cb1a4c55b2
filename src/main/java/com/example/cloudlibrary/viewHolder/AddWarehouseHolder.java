/*
 * Binds one product row of a recycler list, showing the product name and, when one matches, its
 * channel name. The constructor loads all stored ChannelContent rows once through BaseDaoImpl and
 * keeps them. initData then matches each bound product against that cached list instead of
 * querying on every bind.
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
import com.example.jswcrm.json.product.ProductListContentContent;

import java.sql.SQLException;
import java.util.List;

public class AddWarehouseHolder extends RecyclerView.ViewHolder {
    Activity activity;
    TextView  product_name;
    TextView  product_channel;
    List<ChannelContent> channelContentList;


    public AddWarehouseHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        product_name = (TextView) itemView.findViewById(R.id.product_name);
        product_channel = (TextView) itemView.findViewById(R.id.product_channel);
        // Hidden until initData finds a matching channel. initData hides it again on each bind.
        product_channel.setVisibility(View.GONE);
        // The query runs once per holder, not once per bind. initData iterates channelContentList,
        // so this query must have succeeded before any bind.
        BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
        try {
            channelContentList = cDao.getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void initData(ProductListContentContent contentContent) {
        product_name.setText(contentContent.getProductName());
        product_channel.setVisibility(View.GONE);
        // Compares the product's channel with each channel's English name and stops at the first
        // match. getChannel() must be non-null because equals is called on it.
        for (ChannelContent channelContent : channelContentList) {
            if (contentContent.getChannel().equals(channelContent.getChannelEnName())){
                product_channel.setVisibility(View.VISIBLE);
                product_channel.setText("渠道："+channelContent.getName());
                break;
            }
        }
    }
}
