package com.solnevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.solnevan.entity.AboutfacesignpostContents;
import com.solnevan.entity.PopPositionListItem;

import java.util.ArrayList;

/**
 * The positions to sign in for at an interview; a tap toggles one, and the ticked ones are
 * signed in together.
 */
public class PopPositionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<AboutfacesignpostContents> mList = new ArrayList<>();

    public void addList(ArrayList<AboutfacesignpostContents> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /** Toggles the tick of the position at this row. */
    public void showList(int position) {
        mList.get(position).setFt(!mList.get(position).getFt());
        notifyDataSetChanged();
    }

    /** The booking ids of the ticked positions, in list order. */
    public ArrayList<Integer> getAboutFacePostItem() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (AboutfacesignpostContents contents : mList) {
            if (contents.getFt()) {
                ids.add(contents.getContent().getId());
            }
        }
        return ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_position_list_item, parent, false);
        return new PopPositionListItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PopPositionListItem) holder).initDate(this, holder.itemView.getContext(), mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
