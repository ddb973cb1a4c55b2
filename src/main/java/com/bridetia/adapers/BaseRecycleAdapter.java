package com.bridetia.adapers;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base_library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one row layout. A subclass makes the holder (createHolder) and fills it
 * (setContent). Tapping a row calls itemClick, which in single or multi select mode also ticks or
 * unticks the row in selected. The adapter is the click listener of every row, so a subclass can
 * hand it to views of the row too and handle them in onClick (calling super.onClick).
 */
public abstract class BaseRecycleAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H>
        implements View.OnClickListener {

    /**
     * Rows cannot be selected.
     */
    public static final int SELECT_NONE = 0;
    /**
     * At most one row is selected; tapping another one moves the selection.
     */
    public static final int SELECT_SINGLE = 1;
    /**
     * Any number of rows, up to maxSelect, are selected; tapping a row toggles it.
     */
    public static final int SELECT_MULTI = 2;

    protected Activity activity;
    protected ArrayList<T> dates = new ArrayList<>();
    /**
     * The selected rows, in the order they were picked.
     */
    public ArrayList<T> selected = new ArrayList<>();
    /**
     * Upper limit of selected rows in multi select mode; 0 or less means no limit.
     */
    protected int maxSelect;
    private int selectMode = SELECT_NONE;
    private final int itemLayout;

    public BaseRecycleAdapter(Activity activity, @LayoutRes int itemLayout) {
        this.activity = activity;
        this.itemLayout = itemLayout;
    }

    protected abstract void setContent(H holder, T bean, int position);

    protected abstract H createHolder(View inflate, int viewType);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(itemLayout, parent, false);
        inflate.setOnClickListener(this);
        return createHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        T bean = dates.get(position);
        holder.itemView.setTag(R.id.bridetia_item_bean, bean);
        setContent(holder, bean, position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        Object bean = v.getTag(R.id.bridetia_item_bean);
        if (bean != null) {
            itemClick((T) bean);
        }
    }

    /**
     * A row was tapped. In single or multi select mode this ticks or unticks it first.
     */
    protected void itemClick(T bean) {
        if (selectMode == SELECT_SINGLE) {
            selected.clear();
            selected.add(bean);
            notifyDataSetChanged();
        } else if (selectMode == SELECT_MULTI) {
            if (selected.contains(bean)) {
                selected.remove(bean);
            } else if (maxSelect > 0 && selected.size() >= maxSelect) {
                selectsLimited();
                return;
            } else {
                selected.add(bean);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Whether the row is selected; setContent uses it to draw the tick.
     */
    protected boolean isSelcted(T bean) {
        return selected.contains(bean);
    }

    /**
     * A row could not be ticked because maxSelect rows are ticked already.
     */
    protected void selectsLimited() {
    }

    /**
     * The rows; changes made to this list show after a notify call.
     */
    public ArrayList<T> getDates() {
        return dates;
    }

    /**
     * Shows a copy of datas instead of the current rows (none for null); the selection is kept.
     */
    public void replace(List<T> datas) {
        dates.clear();
        if (datas != null) {
            dates.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void add(T bean) {
        dates.add(bean);
        notifyItemInserted(dates.size() - 1);
    }

    /**
     * Removes the row and unselects it. All rows are drawn again, so numbering by position stays
     * right.
     */
    public void remove(T bean) {
        dates.remove(bean);
        selected.remove(bean);
        notifyDataSetChanged();
    }

    /**
     * SELECT_NONE, SELECT_SINGLE or SELECT_MULTI.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * The selected rows (an ArrayList, so it can go into an Intent as it is).
     */
    public ArrayList<T> getSelected() {
        return selected;
    }
}
