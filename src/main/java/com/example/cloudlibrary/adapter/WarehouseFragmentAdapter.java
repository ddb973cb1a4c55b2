/*
 * ListView adapter for warehouse product rows that uses the view-holder tag pattern. A row is
 * inflated once, its views are cached in a WarehouseProductItem stored as the view's tag, and the
 * row is reused on later calls. Each getView fills in the goods name, the quantity and the un_out
 * count. It shows the state badge only when un_out is above zero and resolves the channel's
 * display name from a local database table. It also sets a ripple listener that opens
 * ProductStockDetailsActivity with warehouse, channel and goods code extras. setContent and clear
 * do not notify, so callers must call notifyDataSetChanged themselves.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseProductContent;
import com.example.cloudlibrary.ui.ProductStockDetailsActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WarehouseFragmentAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<WarehouseProductContent> content = new ArrayList<>();

    public WarehouseFragmentAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<WarehouseProductContent> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list object and issues no notify.
     */
    public void setContent(ArrayList<WarehouseProductContent> content) {
        this.content = content;
    }

    /**
     * Empties the current list in place. If that list came from setContent, the caller's own list
     * is emptied as well.
     */
    public void clear() {
        content.clear();
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public WarehouseProductContent getItem(int i) {
        return content.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        WarehouseProductItem warehouseProductItem;
        if (view == null){
            // Inflating with a null parent means layout parameters from the XML root are not
            // applied to the row.
            view = View.inflate(activity, R.layout.warehouse_product_item,null);
            warehouseProductItem = new WarehouseProductItem();
            warehouseProductItem.item = (RippleView) view.findViewById(R.id.rv_item);
            warehouseProductItem.order_title = (TextView) view.findViewById(R.id.order_title);
            warehouseProductItem.order_state = (TextView) view.findViewById(R.id.order_state);
            warehouseProductItem.order_date = (TextView) view.findViewById(R.id.order_date);
            warehouseProductItem.order_number = (TextView) view.findViewById(R.id.order_number);
            warehouseProductItem.order_channel = (TextView) view.findViewById(R.id.order_channel);
            view.setTag(warehouseProductItem);
        }else {
            warehouseProductItem = (WarehouseProductItem) view.getTag();
        }
        warehouseProductItem.order_title.setText("出库数量: "+getItem(i).getGoods_name());
        // Reset to hidden before the un_out check so a recycled row does not keep a badge from an
        // earlier item. For example, un_out 0 stays hidden and un_out 3 shows the badge.
        warehouseProductItem.order_state.setVisibility(View.GONE);
        warehouseProductItem.order_date.setText(String.valueOf(getItem(i).getNum()));
        warehouseProductItem.order_number.setText(String.valueOf(getItem(i).getUn_out()));
        if (getItem(i).getUn_out()>0){
            warehouseProductItem.order_state.setVisibility(View.VISIBLE);
        }
        // Same reset for the channel label: it stays hidden unless a matching channel row is found
        // below.
        warehouseProductItem.order_channel.setVisibility(View.GONE);
        // The local channel table is read on every getView call. The row's channel must not be
        // null; it is compared with channelEnName and the first match wins. A SQLException is only
        // logged, and the channel stays hidden.
        BaseDao<ChannelContent,String> cDao = new BaseDaoImpl<>(activity,ChannelContent.class);
        try {
            List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
            for (ChannelContent channelContent:channelContentList) {
                if (getItem(i).getChannel().equals(channelContent.getChannelEnName())){
                    warehouseProductItem.order_channel.setText(channelContent.getName());
                    warehouseProductItem.order_channel.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The listener is replaced on each getView, and i is captured. A tap therefore sends the
        // extras of the item currently at that position.
        warehouseProductItem.item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, ProductStockDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("warehouse",getItem(i).getWarehouse_uuid());
                bundle.putString("channel",getItem(i).getChannel());
                bundle.putString("goods_code",getItem(i).getLib_goods_code());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        return view;
    }
    static class WarehouseProductItem{
        RippleView item;
        TextView order_title;
        TextView order_state;
        TextView order_date;
        TextView order_number;
        TextView order_channel;
    }
}
