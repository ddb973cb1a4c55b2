/*
 * Feeds a ListView of recommended videos from a list of NewsPageListAttribute. Each row is text
 * only: title, category and view count. Rows are recycled through a NewsPageVideo holder kept in
 * the view's tag.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;

import java.util.ArrayList;

/**
 * 新闻详情推荐视频适配器
 */

public class NewsPageVideoDetailedBaseaApter extends BaseAdapter {
    ArrayList<NewsPageListAttribute> arrayList;
    Context context;

    public NewsPageVideoDetailedBaseaApter(Context context, ArrayList<NewsPageListAttribute> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NewsPageListAttribute getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsPageVideo newsPageVideo;
        if (convertView != null) {
            // A recycled view is assumed to carry a NewsPageVideo tag. That holds as long as every
            // row view in this list comes from this getView.
            newsPageVideo = (NewsPageVideo) convertView.getTag();
        } else {
            newsPageVideo = new NewsPageVideo();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activitynewpagevideo_itme, null);
            newsPageVideo.tv_title = (TextView) convertView.findViewById(R.id.newspagevideodetailed_title);
            newsPageVideo.tv_source = (TextView) convertView.findViewById(R.id.newspagevideodetailed_source);
            newsPageVideo.tv_number = (TextView) convertView.findViewById(R.id.newspagevideodetailed_number);

            convertView.setTag(newsPageVideo);
        }

        // The item is read after the holder is ready, so both the recycled and the new paths share
        // the binding below.
        final NewsPageListAttribute newsPageListAttribute = getItem(position);
        newsPageVideo.tv_title.setText(newsPageListAttribute.getTitle());
        // The title is grey (153,153,153) when isFt() is true and black otherwise.
        if (newsPageListAttribute.isFt()) {
            newsPageVideo.tv_title.setTextColor(Color.rgb(153, 153, 153));
        } else {
            newsPageVideo.tv_title.setTextColor(Color.rgb(0, 0, 0));
        }
        // The number field shows getViewnum() and the source field shows getCatName().
        newsPageVideo.tv_number.setText(newsPageListAttribute.getViewnum());
        newsPageVideo.tv_source.setText(newsPageListAttribute.getCatName());

        return convertView;
    }

    static class NewsPageVideo {
        TextView tv_title, tv_source, tv_number;
    }
}
