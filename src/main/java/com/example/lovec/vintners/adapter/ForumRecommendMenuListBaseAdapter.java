/*
 * Supplies ListView rows for forum recommendation menu entries. Each row shows an optional image
 * loaded with MyApplication.setGlide and a title, and a holder kept in the row's tag reuses the
 * views found when the row was first inflated.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ForumRecommendMenuList;

import java.util.ArrayList;

public class ForumRecommendMenuListBaseAdapter extends BaseAdapter {
    Context context;
    ArrayList<ForumRecommendMenuList> arrayList;
    MyApplication myApplication;

    public ForumRecommendMenuListBaseAdapter(Context context, ArrayList<ForumRecommendMenuList> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // getApplicationContext is cast to MyApplication, so a context whose application is
        // another class makes the constructor throw ClassCastException.
        this.myApplication = (MyApplication) context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<ForumRecommendMenuList> getArrayList() {
        return arrayList;
    }

    /**
     * Swaps the backing list without notifying, so the ListView redraws only once the caller calls
     * notifyDataSetChanged.
     */
    public void setArrayList(ArrayList<ForumRecommendMenuList> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public ForumRecommendMenuList getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuListItem menuListItem;
        // A recycled view carries the MenuListItem stored as its tag in the else branch.
        if (convertView!= null){//缓存
            menuListItem = (MenuListItem) convertView.getTag();
        }else {
            menuListItem = new MenuListItem();
            convertView = LayoutInflater.from(context).inflate(R.layout.activityforumrecommend_menu_item,null);
            menuListItem.menuImg = (ImageView) convertView.findViewById(R.id.forumRecommendListMenu_Img);
            menuListItem.menuTitl = (TextView) convertView.findViewById(R.id.forumRecommendListMenu_Title);
            convertView.setTag(menuListItem);
        }

        ForumRecommendMenuList recommendMenuList = getItem(position);
        // getImgUrl must not be null here; URLs shorter than 5 characters, such as an empty or
        // four-character value, hide the image instead of loading it.
        if(recommendMenuList.getImgUrl().length()<5)
            menuListItem.menuImg.setVisibility(View.GONE);
        else {
            // Visibility is reset here because a recycled row may have had its image hidden for an
            // earlier entry.
            menuListItem.menuImg.setVisibility(View.VISIBLE);
            MyApplication.setGlide(context,recommendMenuList.getImgUrl(),menuListItem.menuImg);
        }
        menuListItem.menuTitl.setText(recommendMenuList.getMenuTitle());

        return convertView;
    }


    /**
     * Holds the image and title views of one row, filled once when the row is inflated.
     */
    static class MenuListItem{
        ImageView menuImg;
        TextView menuTitl;
    }
}
