/*
 * Lists cities as rows grouped by the first letter of their sort letters, showing a letter header
 * only on the first row of each group. The header check compares a row's letter with the index of
 * the first row carrying that letter, so the list must be sorted by letter for each group to get a
 * single header. MoveToPosition scrolls a given row to the top of the list where it can.
 */
package com.velrivex.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivex.bean.CircleCity;
import com.example.lovec.vintners.R;

import java.util.ArrayList;
import java.util.List;

public class CircleCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CircleCity> contactList = new ArrayList<>();

    public List<CircleCity> getContactList() {
        return contactList;
    }
    public void setContactList(List<CircleCity> contactList) {
        this.contactList = contactList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        return new CircleCityItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_ui_custom_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleCityItem circleCityItem=(CircleCityItem)holder;
        circleCityItem.initData(contactList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setContactList counts as empty.
        return contactList==null?0:contactList.size();
    }

    Context mContext;
    public class CircleCityItem extends RecyclerView.ViewHolder{
        View view;
        TextView cuc_catalog;
        ImageView cuc_Headimg;
        TextView cuc_name;
        public CircleCityItem(View itemView) {
            super(itemView);
            view=itemView;
            cuc_catalog = itemView.findViewById(com.example.brirerix.R.id.cuc_catalog);
            cuc_Headimg = itemView.findViewById(R.id.cuc_Headimg);
            cuc_name = itemView.findViewById(R.id.cuc_name);
        }

        public void initData(CircleCity circleCity,int position) {
            cuc_Headimg.setVisibility(View.GONE);
            // For rows with sort letters a, A, b, row 1 has section 'A', whose first row is 0, so
            // row 1 hides its header while rows 0 and 2 show theirs.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                cuc_catalog.setVisibility(View.VISIBLE);
                cuc_catalog.setText(circleCity.getSortLetters());
            } else {
                cuc_catalog.setVisibility(View.GONE);
            }
            cuc_name.setText(circleCity.getCname());
            //添加点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }

    /**
     * Reads the first character, upper-cased.
     */
    public int getSectionForPosition(int position) {
        // Returns the character code, so 'a' and 'A' both give 65; sort letters must be non-empty
        // or charAt throws.
        return Character.toUpperCase(contactList.get(position).getSortLetters().charAt(0));
    }

    /**
     * Matches on the upper-cased first letter, and -1 means no match.
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the earliest matching row wins.
        for (int i = 0; i < contactList.size(); i++) {
            String sortStr = contactList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Puts row n at the top where it can. If n lies outside the visible range, scrollToPosition
     * only brings it on screen; if it is visible, the list scrolls by that row's top offset. With
     * rows 5 to 9 visible and n = 8, child 3 is measured and a top of 240 px scrolls the list by
     * 240.
     */
    public void MoveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, int n){
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem){
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        }else{
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }
    }
}
