/*
 * Supplies a ListView with SdInqRecord rows, each drawn by an InquiryItemView together with the
 * PriceSquare of QuteWine stored for that record. Records and their price data live in separate
 * collections. records sets the row order and count, while recordMap is looked up per row, so a
 * record with no map entry is bound with null price data.
 */
package com.example.lovec.vintners.adapter.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.lovec.vintners.entity.offer.InquiryItemView;
import com.example.lovec.vintners.entity.offer.InquiryItemView_;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;

/**
 * 价格适配器
 */
@EBean
public class SPriceAdapter extends BaseAdapter {

    private static final String TAG = "SPriceAdapter";
    private List<SdInqRecord> records = new LinkedList<>();
    /**
     * LinkedHashMap keeps insertion order. Lookups use SdInqRecord's equals and hashCode, and
     * putting the same record again replaces its entry.
     */
    private Map<SdInqRecord, PriceSquare<QuteWine>> recordMap = new LinkedHashMap<SdInqRecord, PriceSquare<QuteWine>>();

    public Map<SdInqRecord, PriceSquare<QuteWine>> getRecordMap() {
        return recordMap;
    }

    public void setRecordMap(SdInqRecord record, PriceSquare<QuteWine> inquiry) {
        recordMap.put(record, inquiry);
    }

    public List<SdInqRecord> getRecords() {
        return records;
    }

    /**
     * Stores the given list reference, so later edits by the caller and removals from delete
     * clicks act on the same list.
     */
    public void setRecords(List<SdInqRecord> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return records.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SdInqRecord item = (SdInqRecord) getItem(position);
        InquiryItemView itemView = (InquiryItemView) convertView;

        if (itemView == null) {
            itemView = InquiryItemView_.build(parent.getContext());
        }

        // A delete removes the record at the index the item view reports and redraws the list; the
        // record's recordMap entry is not removed.
        InquiryItemView.DeleteClickListener deleteClickListener = new InquiryItemView.DeleteClickListener() {
            @Override
            public void onItemClick(int index) {
                records.remove(index);
                notifyDataSetChanged();
            }
        };
        itemView.bindRecord(item, recordMap.get(item), deleteClickListener,position);
        return itemView;
    }

    public void clear() {
        if (records != null) {
            records.clear();
        }
    }
}
