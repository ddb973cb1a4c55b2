/*
 * Binds NewsPageListAttribute items into a RecyclerView of video cards, each showing a picture, a
 * title, a category and the value of getFavtimes(). Every card click is reported to the
 * OnItemClickListener given at construction, along with the card view and its position.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;

import java.util.ArrayList;

/**
 * 新闻详情视频rcl适配器
 */

public class NewsPageVideoAttributeAdapter extends RecyclerView.Adapter<NewsPageVideoAttributeAdapter.ViewHolder> {
    Context context;
    ArrayList<NewsPageListAttribute> attributes;
    /**
     * Must be non-null, because every card click calls it.
     */
    OnItemClickListener onItemClickListener;

    public NewsPageVideoAttributeAdapter(Context context, ArrayList<NewsPageListAttribute> attributes, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.attributes = attributes;
        this.onItemClickListener = onItemClickListener;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView newsImg;
        TextView newsTitle, comeFrom, newsComment;

        public ViewHolder(View itemView) {
            super(itemView);
            newsImg = (ImageView) itemView.findViewById(R.id.newspagevideo_img);
            newsTitle = (TextView) itemView.findViewById(R.id.newspagevideo_content);
            comeFrom = (TextView) itemView.findViewById(R.id.newspagevideo_ComeFrom);
            newsComment = (TextView) itemView.findViewById(R.id.newspagevideo_number);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item view is not attached here; RecyclerView adds it
        // later.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.fragmentnewspagevideo_itme, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsPageListAttribute newsPageListAttribute = attributes.get(position);

        // The listener captures the position from bind time, so if items move without a rebind the
        // reported position can be out of date.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // The picture is loaded unconditionally, unlike the list adapter, which hides the image
        // when the URL is empty.
        GlideHelper.getInstance().bindImage(holder.newsImg, newsPageListAttribute.getPic());
        holder.newsTitle.setText(newsPageListAttribute.getTitle());
        // Titles of items with isFt() true are grey (153,153,153); all others are black.
        if (newsPageListAttribute.isFt()) {
            holder.newsTitle.setTextColor(Color.rgb(153, 153, 153));
        } else {
            holder.newsTitle.setTextColor(Color.rgb(0, 0, 0));
        }
        // This card's count field shows getFavtimes(), while the other adapters show getViewnum().
        holder.newsComment.setText(newsPageListAttribute.getFavtimes());
        holder.comeFrom.setText(newsPageListAttribute.getCatName());
    }


    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
