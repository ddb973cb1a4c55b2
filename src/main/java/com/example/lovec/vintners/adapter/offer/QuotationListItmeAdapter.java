/*
 * Adapts a list of QuteWine quotes into QuotationListItme holders, which fill their own views
 * through initData; a null list is treated as empty.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.offer.QuotationListItme;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;

import java.util.List;

/**
 * 报价列表适配器
 */
public class QuotationListItmeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<QuteWine> quteWines;
    Context context;
    public QuotationListItmeAdapter(Context context,List<QuteWine> quteWines) {
        this.quteWines = quteWines;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, built on item_qute_layout.
        return new QuotationListItme(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qute_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 1 is bound, and getItemViewType returns 1 for every index from 0 to
        // getItemCount() - 1, so every in-range row is bound.
        int type = getItemViewType(position);
        if (1 == type) {
            QuotationListItme qutelisitme = (QuotationListItme) holder;
            qutelisitme.initData(quteWines.get(position),context);
        }
    }

    @Override
    public int getItemCount() {
        return quteWines==null?0:quteWines.size();
    }

    @Override
    public int getItemViewType(int position) {
        int postions;
        // Out-of-range positions return the position itself as the type; for example, -1 gives -1.
        if (position >= 0 && position <= (getItemCount() - 1))
            postions = 1;
        else
            postions = position;
        return postions;
    }


}
