/*
 * Shows Childen entries as special-expert cards in a RecyclerView and hands each bound entry to
 * the NewsSpecialExpert holder. The list starts as null, which counts as empty, and grows only
 * through setChildenArrayList.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.news.NewsSpecialExpert;
import com.example.lovec.vintners.json.newlist.Childen;

import java.util.ArrayList;

/**
 * 新闻的首页特约专家列表适配器
 */

public class NewsSpecialExpertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Childen> childenArrayList;
    Context context;

    /**
     * Appends rather than replaces: calling it twice with the same data doubles the entries. The
     * list is created on the first call.
     */
    public void setChildenArrayList(ArrayList<Childen> childenArrayLists) {
        if (null == childenArrayList) {
            childenArrayList = new ArrayList<>();
        }
        childenArrayList.addAll(childenArrayLists);
        notifyDataSetChanged();
    }

    public Childen getchildenArrayList(int i) {
        // Returns null when the list is null or the index is past the end: with 3 entries, index 3
        // fails 3 <= 2 and gives null.
        if (childenArrayList != null && i <= childenArrayList.size() - 1) {
            return childenArrayList.get(i);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used in binding. Every holder is created
        // before it is bound, so the context is set before use.
        context = parent.getContext();
        return new NewsSpecialExpert(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_special_expert_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsSpecialExpert) {
            NewsSpecialExpert newsSpecialExpert = (NewsSpecialExpert) holder;
            if (getchildenArrayList(position) != null) {
                newsSpecialExpert.initData(childenArrayList.get(position), context);
            }
        }
    }


    @Override
    public int getItemCount() {
        return childenArrayList == null ? 0 : childenArrayList.size();
    }
}
