package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items; subclasses bind the rows in getView and read the items
 * through getList(). A null list counts as empty.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context ctx;
    private List<T> list;

    public BaseListAdapter(Context ctx, List<T> lst) {
        this.ctx = ctx;
        this.list = lst == null ? new ArrayList<T>() : lst;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
