/*
 * Feeds a list view on the client map screen, one row per MyMarker, showing the client's company
 * name, address and distance. getView reuses convertView and keeps the TextViews it looked up in a
 * ClientMapItem stored as the view's tag, so findViewById runs only when a row is first inflated.
 * setList swaps in the whole list and asks the view to redraw.
 */
package com.example.jswcrm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data_library.tool.DoubleUtils;
import com.example.jswcrm.R;
import com.example.jswcrm.json.gps.MyMarker;

import java.util.ArrayList;

/**
 * 本类的功能：客户地图界面展示客户的数据
 */

public class ClientMapBaseAdapter extends BaseAdapter {
    ArrayList<MyMarker> list = new ArrayList<>();

    public ArrayList<MyMarker> getList() {
        return list;
    }

    public void setList(ArrayList<MyMarker> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyMarker getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        ClientMapItem clientMapItem = null;
        // A recycled row already carries its holder in the tag set below, so only new rows inflate
        // the layout.
        if (convertView != null) {
            clientMapItem = (ClientMapItem) convertView.getTag();
        } else {
            clientMapItem = new ClientMapItem();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.client_map_item, null);
            clientMapItem.company_name = (TextView) convertView
                    .findViewById(R.id.company_name);
            clientMapItem.diandian = (TextView) convertView
                    .findViewById(R.id.diandian);
            clientMapItem.company_address = (TextView) convertView
                    .findViewById(R.id.company_address);
            clientMapItem.company_distance = (TextView) convertView
                    .findViewById(R.id.company_distance);
            convertView.setTag(clientMapItem);
        }
        clientMapItem.company_name.setText(list.get(position).getContent().getName());
        // A distance under 100 (distance/1000 below 0.1) is shown as is with "m", and a larger one
        // is divided by 1000 and shown with "km". Example: 85 is formatted as 85 with "m", and
        // 2500 as 2.5 with "km", each formatted by doubleTrans1Two.
        if (list.get(position).getContent().getDistance() / 1000.0 < 0.1) {
            clientMapItem.company_distance.setText(DoubleUtils.doubleTrans1Two(list.get(position).getContent().getDistance()) + "m");
        } else {
            clientMapItem.company_distance.setText(DoubleUtils.doubleTrans1Two(list.get(position).getContent().getDistance() / 1000.0) + "km");
        }
        clientMapItem.company_address.setText(list.get(position).getContent().getAddress());
        return convertView;
    }

    /**
     * Caches a row's TextViews; diandian is looked up but getView does not fill it.
     */
    static class ClientMapItem {
        TextView company_name;
        TextView diandian;
        TextView company_address;
        TextView company_distance;

    }
}
