/*
 * Shows Cityinfo entries as city_item_layout rows and reports a tap on a row to the PopListener,
 * passing its position and entry. Rows are reused through a ViewHolder stored as the view tag.
 * Each bind resets the background, the text colour and the selection image before setting the city
 * name, then attaches a fresh click listener.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.solnevan.entity.Cityinfo;
import com.solnevan.myinterface.PopListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单Item适配器
 */

public class SimpleSelectAdapter extends BaseAdapter {
    Context mContext;
    List<Cityinfo> list;
    List<Cityinfo> selectList = new ArrayList<>();
    PopListener listener;

    public SimpleSelectAdapter(Context context, List<Cityinfo> list,PopListener listener) {
        this.listener = listener;
        mContext = context;
        this.list = list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public List<Cityinfo> getList() {
        return list;
    }

    public void setList(List<Cityinfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Cityinfo getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.city_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //重置getView数据
        viewHolder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.jswcrm.R.color.white));
        // The reset is needed because a recycled row may still carry colours or a visible image
        // from the entry it showed before.
        viewHolder.cityTv.setTextColor(mContext.getResources().getColor(com.example.brirerix.R.color.black));
        // INVISIBLE rather than GONE keeps the image's space in the layout, so row widths stay the
        // same whether or not it shows.
        viewHolder.imageView.setVisibility(View.INVISIBLE);
        viewHolder.cityTv.setText(list.get(i).getCity_name());
        //设置事件
        setOnListener(view,viewHolder,i);
        return view;
    }

    /**
     * Each bind sets a new listener, replacing the one a recycled view carried, so a tap reports
     * the position from the latest bind. list.get(i) runs at click time, so if setList has swapped
     * the list, the entry at that index comes from the new list.
     */
    private void setOnListener(final View view, final ViewHolder viewHolder, final int i) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClik(i,list.get(i));
            }
        });
    }


    /**
     * Caches the name text view and the selection image of city_item_layout.
     */
    static  class ViewHolder {
        private TextView cityTv;
        private ImageView imageView;
        public ViewHolder(View view) {
            cityTv = view.findViewById(R.id.name_tv);
            imageView = view.findViewById(com.example.brirerix.R.id.select_img);
        }
    }
}
