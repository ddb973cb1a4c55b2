package com.zz.component;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items that are replaced as a whole; subclasses bind the rows in
 * getView and read the items through getAllItem().
 */
public abstract class SetBaseAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    public List<T> getAllItem() {
        return items;
    }

    /** Replaces all rows with the given items; null empties the list. */
    public void replaceAll(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
