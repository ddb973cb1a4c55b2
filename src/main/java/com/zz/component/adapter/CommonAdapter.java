package com.zz.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over one row layout: subclasses fill a row in convert(row, data, position).
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutId;
    protected List<T> data = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void remove(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Context inflaterContext = context != null ? context : parent.getContext();
            convertView = LayoutInflater.from(inflaterContext).inflate(layoutId, parent, false);
        }
        convert(convertView, data, position);
        return convertView;
    }

    protected abstract void convert(View convertView, List<T> data, int position);
}
