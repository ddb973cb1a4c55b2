package com.zz.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base holding the rows (mList) and a helper to inflate row layouts.
 * Subclasses create and bind their own view holders; mList.get(i) hands a row back as the type the
 * subclass expects.
 */
public abstract class BaseFooterViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected Items mList;

    public BaseFooterViewAdapter(Context context) {
        this.mContext = context;
    }

    /** Replaces the rows; null empties the list. */
    public void setList(List<?> list) {
        this.mList = new Items(list == null ? new ArrayList<Object>() : list);
        notifyDataSetChanged();
    }

    /** Appends rows after the ones shown. */
    public void addList(List<?> list) {
        List<Object> all = new ArrayList<Object>();
        if (mList != null) {
            all.addAll(mList.items);
        }
        if (list != null) {
            all.addAll(list);
        }
        setList(all);
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> getList() {
        return mList == null ? null : (List<E>) mList.items;
    }

    protected View inflater(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /** The rows of the adapter, as set by setList. */
    public static class Items {
        final List<?> items;

        Items(List<?> items) {
            this.items = items;
        }

        @SuppressWarnings("unchecked")
        public <E> E get(int index) {
            return (E) items.get(index);
        }

        public int size() {
            return items.size();
        }

        public boolean isEmpty() {
            return items.isEmpty();
        }
    }
}
