package com.example.jswcrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.jswcrm.R;

import java.util.List;

/**
 * Places near the map centre (from the reverse geocoder): name and address per row.
 */
public class PoisAdapter extends BaseAdapter {

    Context context;
    List<PoiInfo> pois;

    public PoisAdapter(Context context, List<PoiInfo> pois) {
        this.context = context;
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois == null ? 0 : pois.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pois_item, parent, false);
        }
        PoiInfo info = pois.get(position);
        ((TextView) convertView.findViewById(R.id.poi_name)).setText(info.name == null ? "" : info.name);
        ((TextView) convertView.findViewById(R.id.poi_address)).setText(info.address == null ? "" : info.address);
        return convertView;
    }
}
