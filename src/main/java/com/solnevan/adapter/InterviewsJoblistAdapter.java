/*
 * Presents a single-choice list of interview job entries. setData wraps each AboutFaceItemList in
 * an AboutFaceItemLists with its flag false, and the flag marks the chosen row. onBindViewHolder
 * hands the adapter itself to every InterviewsJoblistItem along with its position, so selectedItem
 * can be called from a row. getContent reports the chosen index.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.solnevan.entity.AboutFaceItemList;
import com.solnevan.entity.AboutFaceItemLists;
import com.solnevan.entity.InterviewsJoblistItem;

import java.util.ArrayList;

public class InterviewsJoblistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<AboutFaceItemLists> itemListses=new ArrayList<>();
    Context context;
    public void setData(ArrayList<AboutFaceItemList> mList){
        if(mList!=null){
            // After clearData the list is empty, so the insert starts at size-mList.size()=0. With
            // 4 entries the change range starts at 4 with a count of 4-4=0.
            clearData();
            for(AboutFaceItemList aboutFaceItemList:mList){
                itemListses.add(new AboutFaceItemLists(aboutFaceItemList,false));
            }
            notifyItemRangeInserted(itemListses.size()-mList.size(),mList.size());
            notifyItemRangeChanged(itemListses.size(),getItemCount()-mList.size());
        }
    }


    /**
     * Returns the index of the first row whose flag is set, or -1 when none is.
     */
    public Integer getContent(){
        Integer ft=-1;
        for(int i=0;i<itemListses.size();i++){
            if(itemListses.get(i).getFt()){
                ft=i;
                break;
            }
        }
        return ft;

    }

    public void clearData(){
        if(itemListses!=null&&itemListses.size()>=1){
            notifyItemRangeRemoved(0,itemListses.size());
            itemListses.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.interviews_joblist_item,parent,false);
        return new InterviewsJoblistItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterviewsJoblistItem item= (InterviewsJoblistItem) holder;
        item.initData(itemListses.get(position),context,position,this);

    }

    @Override
    public int getItemCount() {
        return itemListses==null?0:itemListses.size();
    }

    /**
     * Toggles the row at position and clears every other flag, so at most one row stays selected.
     * A position outside the list just clears all flags.
     */
    public void selectedItem(int position){
        for(int i=0;i<itemListses.size();i++){
            if(i==position){
                if(!itemListses.get(i).getFt()){
                    itemListses.get(i).setFt(true);
                }else{
                    itemListses.get(i).setFt(false);
                }
            }else{
                itemListses.get(i).setFt(false);
            }
        }
        notifyDataSetChanged();
    }
}
