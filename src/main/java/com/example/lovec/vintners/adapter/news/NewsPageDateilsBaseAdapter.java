/*
 * ListView adapter that shows NewsPageListAttribute items in the headline row layout: image,
 * title, category name and view count. getView reuses recycled row views through a NewsPageList
 * holder kept in the view's tag, so each row's child views are looked up only once. Titles of
 * items flagged by isFt are greyed.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;

import java.util.ArrayList;

public class NewsPageDateilsBaseAdapter extends BaseAdapter{

    Context context;
    MyApplication myApplication;
    ArrayList<NewsPageListAttribute> arrayList;
    public NewsPageDateilsBaseAdapter(Context context, ArrayList<NewsPageListAttribute> arrayList){
        this.context=context;
        this.arrayList=arrayList;
        // The context's application must be a MyApplication, or this cast throws.
        this.myApplication= (MyApplication) context.getApplicationContext();
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NewsPageListAttribute getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NewsPageListAttribute headline=getItem(i);
        NewsPageList holder;
        // A recycled view already carries its holder in the tag; a new view is inflated and its
        // holder is built and attached once.
        if(view!=null){
            holder= (NewsPageList) view.getTag();
        }else{
            holder=new NewsPageList();
            // Inflated with a null parent, so the root layout params of the row layout are not
            // applied.
            view= LayoutInflater.from(context).inflate(R.layout.fragmentnewpageheadline_itme,null);
            holder.newsImg= (ImageView) view.findViewById(R.id.newspageHeadlineItmeImg);
            holder.newsTitle= (TextView) view.findViewById(R.id.newspageHeadlineItmeTitle);
            holder.newsDate= (TextView) view.findViewById(R.id.newspageHeadlineItmeDate);
            holder.newsComment= (TextView) view.findViewById(R.id.newspageHeadlineItmeComment);
            view.setTag(holder);
        }
        MyApplication.setGlide(context,headline.getPic(),holder.newsImg);
        holder.newsTitle.setText(headline.getTitle());
        // Items flagged by isFt get a grey title (153, 153, 153); all others get black. Both
        // branches set the color, so a recycled row never keeps the previous item's color.
        if(headline.isFt()){
            holder.newsTitle.setTextColor(Color.rgb(153,153,153));
        }else{
            holder.newsTitle.setTextColor(Color.rgb(0,0,0));
        }

        // The field named newsComment shows the view count, and the field named newsDate shows the
        // category name.
        holder.newsComment.setText(headline.getViewnum());
        holder.newsDate.setText(headline.getCatName());
        return view;
    }
    static class NewsPageList{
        ImageView newsImg;
        TextView newsTitle,newsDate,newsComment ;
    }
}
