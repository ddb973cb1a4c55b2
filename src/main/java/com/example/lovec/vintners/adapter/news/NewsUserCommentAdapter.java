/*
 * Shows NewsComment entries in a RecyclerView, each drawn by a NewsUserCommentItme view and
 * wrapped in a NewsUserComment holder. The item views report back through a shared OnClickLikes
 * callback, which appends a comment to the adapter's list.
 */
package com.example.lovec.vintners.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lovec.vintners.entity.news.NewsUserComment;
import com.example.lovec.vintners.entity.news.NewsUserCommentItme;
import com.example.lovec.vintners.entity.news.NewsUserCommentItme_;
import com.example.lovec.vintners.json.newlist.NewsComment;

import java.util.ArrayList;

/**
 * 新闻用户评论适配器
 */

public class NewsUserCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<NewsComment> arrayList;

    public NewsUserCommentAdapter(ArrayList<NewsComment> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * One callback is shared by every row. It ignores position and type, appends the given comment
     * to the end of the list, creating the list if it is null, and then redraws every row.
     */
    NewsUserCommentItme.OnClickLikes onClickLikes = new NewsUserCommentItme.OnClickLikes() {
        @Override
        public void onClick(int position, int type, NewsComment newsUserComment) {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            arrayList.add(newsUserComment);
            notifyDataSetChanged();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built in code rather than inflated, so it gets explicit layout params:
        // full width and content height.
        ViewGroup parents = NewsUserCommentItme_.build(parent.getContext());
        parents.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new NewsUserComment(parents);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsUserComment) {
            // The item view is cast to NewsUserCommentItme, which holds because onCreateViewHolder
            // always builds the row from NewsUserCommentItme_. The position is passed for both of
            // the int arguments.
            NewsUserCommentItme newsCommentItem = (NewsUserCommentItme) holder.itemView;
            newsCommentItem.initData(arrayList.get(position), position, position, onClickLikes);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }
}
