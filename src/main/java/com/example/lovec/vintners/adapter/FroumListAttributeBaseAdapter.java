/*
 * Backs a ListView of forum posts: each row shows an optional thumbnail, a title, a reply count
 * and a source line. getView inflates a row only when the list has none to recycle, keeps its four
 * child views in a NewsPageHeadlineBase holder stored as the view tag, and then rebinds every view
 * from the item at that position. getCount and getItem read straight from arrayList, so a list
 * swapped in through setArrayList shows only after the caller calls notifyDataSetChanged.
 */
package com.example.lovec.vintners.adapter;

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
import com.example.lovec.vintners.entity.FroumListAttribute;
import com.example.lovec.vintners.view.banner.BannerType;

import java.util.ArrayList;

public class FroumListAttributeBaseAdapter extends BaseAdapter{
    Context context;
    ArrayList<FroumListAttribute> arrayList;
    /**
     * Set only by the three-argument constructor, so it stays null when the two-argument
     * constructor is used.
     */
    ArrayList<BannerType>list;
    public FroumListAttributeBaseAdapter(Context context, ArrayList<FroumListAttribute> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    public FroumListAttributeBaseAdapter(Context context, ArrayList<FroumListAttribute> arrayList, ArrayList<BannerType> list) {
        this.context = context;
        this.arrayList = arrayList;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<FroumListAttribute> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<FroumListAttribute> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {

        return arrayList.size();
    }

    @Override
    public FroumListAttribute getItem(int i) {

        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position doubles as the id, so ids follow rows, not items, when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NewsPageHeadlineBase newsPageHeadlinerHandler;
        // A non-null view is a row this method built before, so its tag is already the holder and
        // no lookups are repeated.
        if(view!=null){
            newsPageHeadlinerHandler= (NewsPageHeadlineBase) view.getTag();
        }else{
            newsPageHeadlinerHandler=new NewsPageHeadlineBase();
            // Inflated without a parent, so the layout parameters of the layout file's root
            // element are not applied.
            view= LayoutInflater.from(context).inflate(R.layout.fragmentnewpageheadline_itme,null);
            newsPageHeadlinerHandler.newsImg= (ImageView) view.findViewById(R.id.newspageHeadlineItmeImg);
            newsPageHeadlinerHandler.newsTitle= (TextView)view.findViewById(R.id.newspageHeadlineItmeTitle);
            newsPageHeadlinerHandler.newsDate=(TextView)view.findViewById(R.id.newspageHeadlineItmeDate);
            newsPageHeadlinerHandler.newsComment= (TextView) view.findViewById(R.id.newspageHeadlineItmeComment);
            view.setTag(newsPageHeadlinerHandler);
        }
        FroumListAttribute froumListAttribute=getItem(i);
        // A URL shows the image only when it is non-null and longer than four characters: "a.png"
        // loads through MyApplication.setGlide, while "x.jp" hides the view. The else branch must
        // set GONE, because a recycled row may still show the previous item's image.
        if(froumListAttribute.getImgUrl()!=null&&froumListAttribute.getImgUrl().length()>4&&!froumListAttribute.getImgUrl().equals("")){
            newsPageHeadlinerHandler.newsImg.setVisibility(View.VISIBLE);
            MyApplication.setGlide(context,froumListAttribute.getImgUrl(),newsPageHeadlinerHandler.newsImg);
        }else{
            newsPageHeadlinerHandler.newsImg.setVisibility(View.GONE);
        }

        newsPageHeadlinerHandler.newsTitle.setText(froumListAttribute.getForumTitle());
        // The colour is set in both branches because a recycled row keeps the colour of the item
        // it last showed: grey (153,153,153) when isFt is true, black otherwise.
        if(froumListAttribute.isFt()){
            newsPageHeadlinerHandler.newsTitle.setTextColor(Color.rgb(153,153,153));
        }else{
            newsPageHeadlinerHandler.newsTitle.setTextColor(Color.rgb(0,0,0));
        }
        // The count is followed by the character 回, so a count of 12 shows as "12回".
        newsPageHeadlinerHandler.newsComment.setText(froumListAttribute.getForumComment()+"回");
        // The view named newsDate receives the forum source string.
        newsPageHeadlinerHandler.newsDate.setText(froumListAttribute.getForumSource());
        return view;
    }
    /**
     * Holder kept as each row's tag, so findViewById runs only when a row is first inflated.
     */
    static class NewsPageHeadlineBase{
        ImageView newsImg;
        TextView newsTitle;
        TextView newsDate;
        TextView newsComment;
    }



}
