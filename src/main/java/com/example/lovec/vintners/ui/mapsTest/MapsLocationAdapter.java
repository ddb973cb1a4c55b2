/*
 * Binds each UserPathAddressDB row to a list item showing the user name, longitude and latitude,
 * address and dwell time, each behind a Chinese label.
 */
package com.example.lovec.vintners.ui.mapsTest;

import android.content.Context;

import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.base_library.sql.UserPathAddressDB;
import com.example.lovec.vintners.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MapsLocationAdapter extends MyCommonAdapter<UserPathAddressDB> {
    public MapsLocationAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    protected void convert(ViewHolder holder, UserPathAddressDB userPathAddressDB, int position) {
            holder.setText(R.id.userName, "用户名："+userPathAddressDB.getcName());
            // Longitude comes first and is joined to latitude by a hyphen, so 116.4 and 39.9 show
            // as 经纬度：116.4-39.9.
            holder.setText(R.id.userll, "经纬度："+ userPathAddressDB.getLongitude()+"-"+userPathAddressDB.getLatitude());
            holder.setText(R.id.userAddress, "详细地址："+userPathAddressDB.getAddress());
            holder.setText(R.id.userTime, "停顿时长："+userPathAddressDB.getDwellTime());
    }
}
