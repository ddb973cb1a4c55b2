/*
 * Shows quote records in a RecyclerView, one SpriceItemView per holder, and creates the list on
 * the first addList. Binding hands the item view a listener that removes the row it reports and
 * redraws the whole list.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.entity.quotation_system.SpriceItemViews;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.view.offer.SpriceItemView;
import com.example.lovec.vintners.view.offer.SpriceItemView_;

import java.util.ArrayList;
import java.util.List;

public class MyQuRecordeAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<SdQuRecord> records;

    /**
     * Empties the list without notifying the RecyclerView; getItemCount reads 0 afterwards.
     */
    public void clear() {
        if (records != null)
            records.clear();
    }

    public void addList(List<SdQuRecord> record) {
        if (records == null)
            records = new ArrayList<>();
        // Notifies only the appended range, starting at the old size: 4 rows plus 3 new ones
        // inserts positions 4 to 6.
        int start = records.size();
        records.addAll(record);
        notifyItemRangeInserted(start, record.size());
    }

    public int getNumber() {
        return records == null ? 0 : records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup					view = SpriceItemView_.build(parent.getContext());
        context = parent.getContext();
        return new SpriceItemViews(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only SpriceItemViews holders are bound, which is the type onCreateViewHolder returns.
        if(holder instanceof SpriceItemViews){
            SpriceItemView					view = (SpriceItemView) holder.itemView;
            SpriceItemView.DeleteClickListener		deleteClickListener = new SpriceItemView.DeleteClickListener() {
                @Override public void onItemClick(View v, int clickedPosition) {
                    records.remove(clickedPosition);
                    notifyDataSetChanged();
                }
            };
            view.bindRecord(records.get(position), deleteClickListener, position);
        }
    }

    @Override
    public int getItemCount() {
        // Both counts treat a list that has not been created yet as empty.
        return records == null ? 0 : records.size();
    }
}
