/*
 * Binds CommentHistory records into comment_history_itme rows showing product name, company name,
 * card image, star rating and creation time. Taps go to the owning CommentHistoryActivity through
 * commentDetails, so the adapter needs that activity type, not just a Context. The list passed in
 * is kept and changed in place by replace, removeItem and add, and each of them sends the
 * RecyclerView a matching change notification.
 */
package com.example.lovec.vintners.adapter.offer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.offer.CommentHistoryViewHolder;
import com.example.lovec.vintners.entity.quotation_system.CommentHistory;
import com.example.lovec.vintners.ui.quotation_system.CommentHistoryActivity;

import java.util.List;

public class CommentHistoryAdapter extends RecyclerView.Adapter {

    private List<CommentHistory> mList;
    private CommentHistoryActivity mContext;
    private static final String LEAST_CALL  ="leastCall";

    public CommentHistoryAdapter(CommentHistoryActivity ctx, List<CommentHistory> list) {
        mContext = ctx;
        mList = list;
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_history_itme, parent,false));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentHistoryViewHolder viewHolder = (CommentHistoryViewHolder) holder;
        // Final so the click listener below can capture this row's record.
        final CommentHistory comment =  mList.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.commentDetails(comment);
            }
        });
        // Record and its Auth may be null, and then the fields fed from them are not set on this
        // bind. A null name, company or card path is turned into "" before it reaches the view or
        // GlideHelper.
        if (comment.getRecord()!=null){
            viewHolder.tv_title.setText(comment.getRecord().getProductName()==null?"":comment.getRecord().getProductName());
            if(comment.getRecord().getAuth()!=null){
                viewHolder.tv_shopName.setText(comment.getRecord().getAuth().getCompanyName()==null?"":comment.getRecord().getAuth().getCompanyName());
                GlideHelper.getInstance().bindImage(viewHolder.iv_pimg,comment.getRecord().getAuth().getCardPath()==null?"":comment.getRecord().getAuth().getCardPath());
            }
        }
        viewHolder.rv_rating.setStar(comment.getStar());

        // A null creation time is shown as a single space.
        viewHolder.tv_date.setText(comment.getCreateTime()==null?" ":comment.getCreateTime());



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Empties the shared list and refills it from the argument, then redraws every row.
     */
    public void replace(List list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void removeItem(int position){
        // The position is taken as 1-based, so removeItem(1) removes the first entry. All rows are
        // then redrawn instead of animating a single removal.
        mList.remove(position-1);
        notifyDataSetChanged();
    }

    public void add(List list) {
        // The size before appending is the first new index. With 10 rows and 5 new ones this sends
        // notifyItemRangeInserted(10, 5), so only the appended rows animate in.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

}
