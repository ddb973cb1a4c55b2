/*
 * Lists colleagues for choosing related people. Each entry carries a select flag that refreshItem
 * flips. Pages are appended through setContents with a range insert notice, and clear() removes
 * everything. Each SelectPersonHolder receives the activity and this adapter, so a row can call
 * refreshItem for its own position.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.colleague.ColleagueContent;
import com.example.cloudlibrary.viewHolder.SelectPersonHolder;

import java.util.ArrayList;

/**
 * 选择关联人员adapter
 */

public class SelectPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ColleagueContent> contents = new ArrayList<ColleagueContent>();
    String type;
    Activity activity;
    /** The row whose phone icon was tapped last; the screen hands it the permission answer. */
    public SelectPersonHolder calling;

    public SelectPersonAdapter(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    public ArrayList<ColleagueContent> getContents() {
        return contents;
    }

    /**
     * Unlike setContents, this refreshes every row, because all items are gone.
     */
    public void clear() {
        contents.clear();
        notifyDataSetChanged();
    }

    /**
     * The old size is recorded before the append so the insert notice covers only the new rows.
     * For example, 10 existing plus 5 new gives notifyItemRangeInserted(10, 5). An empty page
     * gives a count of 0.
     */
    public void setContents(ArrayList<ColleagueContent> contents) {
        int index = this.contents.size();
        this.contents.addAll(contents);
        int size = this.contents.size() - index;
        notifyItemRangeInserted(index, size);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SelectPersonHolder vh = new SelectPersonHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_person_item, parent, false), activity);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectPersonHolder holder1 = (SelectPersonHolder) holder;
        holder1.initData(contents.get(position), position, activity, this);
    }

    /**
     * Flips the flag, so calling twice restores the original state. A full refresh redraws every
     * row rather than only the one changed.
     */
    public void refreshItem(int position) {
        if (contents.get(position).getSelect()) {
            contents.get(position).setSelect(false);
        } else {
            contents.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
