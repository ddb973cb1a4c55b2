package com.bridetia.adapers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows take different layouts. Each row type is a RecycleType, registered
 * through addType; a row is drawn by the first registered type that accepts it.
 */
public class MultypeRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;
    protected List<T> dates = new ArrayList<>();
    private final List<TypeTrans> types = new ArrayList<>();

    public MultypeRecycleAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers a row type; its view type is its registration index.
     */
    public void addType(TypeTrans typeTrans) {
        typeTrans.setViewType(types.size());
        types.add(typeTrans);
    }

    /**
     * Shows a copy of datas instead of the current rows (none for null).
     */
    public void replace(List<T> datas) {
        dates.clear();
        if (datas != null) {
            dates.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getDates() {
        return dates;
    }

    @Override
    public int getItemViewType(int position) {
        T bean = dates.get(position);
        for (TypeTrans type : types) {
            if (type.getRecycleType().accept(bean, position)) {
                return type.getViewType();
            }
        }
        throw new IllegalStateException("No row type accepts the row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return types.get(viewType).getRecycleType().getHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again from the row: inside a SectionRecycleAdapter the holder
        // carries the outer adapter's view type.
        types.get(getItemViewType(position)).getRecycleType().setContent(holder, dates.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * One row type: which rows it draws, how its holder is made and how it is filled. Declared in
     * a subclass of the adapter, it reaches the adapter's activity.
     */
    public abstract class RecycleType {

        protected abstract boolean accept(Object bean, int position);

        protected abstract RecyclerView.ViewHolder getHolder(ViewGroup parent);

        protected abstract void setContent(RecyclerView.ViewHolder holder, Object bean, int position);
    }
}
