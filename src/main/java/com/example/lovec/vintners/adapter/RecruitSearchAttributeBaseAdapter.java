package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.RecruitSearchAttribute;

import java.util.List;

/**
 * Grid cell adapter for the positions of the recruit search form: one cell per position, showing
 * its name.
 */
public class RecruitSearchAttributeBaseAdapter extends BaseAdapter {
    Context context;
    List<RecruitSearchAttribute> list;

    public RecruitSearchAttributeBaseAdapter(Context context, List<RecruitSearchAttribute> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RecruitSearchAttribute getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recruitsearch_itme, null);
        }
        ((TextView) view.findViewById(R.id.recruitsearch_itme_name)).setText(getItem(i).getName());
        return view;
    }
}
