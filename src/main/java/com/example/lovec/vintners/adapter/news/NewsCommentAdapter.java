/*
 * Shows a list of NewsComment entries in a RecyclerView, one NewsCommentItem row each.
 * getItemViewType returns 0 for every position inside the list, and onCreateViewHolder wraps a
 * NewsCommentItem_ in a NewsDetailedCommentItem holder for that type. onBindViewHolder hands the
 * row its comment, its position and the like and comment callbacks, which do nothing in this
 * adapter.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lovec.vintners.entity.news.NewsCommentItem;
import com.example.lovec.vintners.entity.news.NewsCommentItem_;
import com.example.lovec.vintners.entity.news.NewsDetailedCommentItem;
import com.example.lovec.vintners.json.newlist.NewsComment;

import java.util.ArrayList;

public class NewsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<NewsComment>newsComments;
    public NewsCommentAdapter(ArrayList<NewsComment>newsComments,Context context){
        this.newsComments=newsComments;
        this.context=context;
    }
    NewsCommentItem.OnClickLikes onClickLikes=new NewsCommentItem.OnClickLikes() {
        @Override
        public void onClick(int position, int typePosition) {
        }
    };
    NewsCommentItem.OnClickComment onClickComment=new NewsCommentItem.OnClickComment() {
        @Override
        public void onClick(int position, int typePosition,NewsComment newsUserComment) {
        }
    };
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 creates a holder; any other type returns null.
        RecyclerView.ViewHolder holder=null;
        switch (viewType){
            case 0:
                ViewGroup parents= NewsCommentItem_.build(parent.getContext());
                // The row is built in code rather than inflated into parent, so it is given
                // full-width, wrap-content params here.
                parents.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                holder=new NewsDetailedCommentItem(parents);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NewsDetailedCommentItem){
            // The row view itself is the NewsCommentItem. The position is passed as both the row
            // position and the comment index because here the two are the same.
            NewsCommentItem newsCommentItem= (NewsCommentItem) holder.itemView;
            newsCommentItem.initData(newsComments.get(position),position,position,onClickLikes,onClickComment);
        }
    }

    @Override
    public int getItemCount() {
        // A null comment list counts as zero rows.
        return newsComments==null?0:newsComments.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position>=0&&position<newsComments.size()){
            return 0;
        }

        return super.getItemViewType(position);
    }
}
