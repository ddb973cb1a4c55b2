/*
 * Adapter for a row of title tabs in which the item's ft flag marks the selected tab.
 * onBindViewHolder styles each tab by its flag. A click notifies the listener, caches the title,
 * sets ft true on the clicked item and false on all others, then rebinds everything. getTitle
 * reports the selected title and falls back to the first item. The list is held by reference, so
 * flag changes also show in the caller's list.
 */
package com.evronia.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.evronia.json.Contacts.ContactsTitleContent;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnlickItem onlickItem;

    /**
     * Last known selected title, updated by clicks and by getTitle; it keeps its value between
     * calls.
     */
    String title = "";

    public String getTitle() {
        // Takes the first item whose ft is true; if none is true, the previous title stays. Only
        // when that is empty is item 0 used. Example: ft [false, true, false] gives item 1's
        // title; all false with title "" gives item 0's.
        for (int i = 0; i < arrayList.size(); i++) {
            if (!arrayList.get(i).getFt()) {
                continue;
            } else {
                title = arrayList.get(i).getTitle();
                break;
            }
        }
        if (TextUtils.isEmpty(title) && arrayList.size() > 0) {
            title = arrayList.get(0).getTitle();
        }
        return title;
    }

    /**
     * Shared with whoever called setArrayList; clicks change the ft flags on these same objects.
     */
    ArrayList<ContactsTitleContent> arrayList = new ArrayList<>();

    public ArrayList<ContactsTitleContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ContactsTitleContent> arrayList) {
        // Does not notify the RecyclerView, so a new list appears only after a notify call.
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_title_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ContactsTitleContent contacts = arrayList.get(position);
        // Both branches set background and text color, so a recycled view never keeps the other
        // style.
        if (contacts.getFt()) {
            viewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_d4e2fc);
            viewHolder.textView.setTextColor(Color.parseColor("#337CF8"));
        } else {
            viewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_d9d9d9);
            viewHolder.textView.setTextColor(Color.parseColor("#979696"));
        }
        viewHolder.initData(arrayList.get(position).getTitle());
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so during the callback the old
                // selection is still marked.
                if (onlickItem != null) {
                    onlickItem.myOnClickItme(position);
                }
                title = String.valueOf(arrayList.get(position).getTitle());
                // Leaves the clicked item as the only one selected. For example, clicking index 2
                // of 4 gives ft [false, false, true, false].
                for (int i = 0; i < arrayList.size(); i++) {
                    if (i == position) {
                        arrayList.get(i).setFt(true);
                    } else {
                        arrayList.get(i).setFt(false);
                    }
                }
                // A full rebind is needed because both the previous and the new selected tab
                // change style.
                notifyDataSetChanged();
            }
        });
        // Only the last item shows the trailing padding view, giving spacing at the end of the
        // row.
        if (position + 1 == arrayList.size()) {
            viewHolder.tv_paddingRight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_paddingRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, tv_paddingRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.circle_release_title);
            tv_paddingRight = (TextView) itemView.findViewById(R.id.tv_paddingRight);
        }

        public void initData(String content) {
            textView.setText(content);
        }
    }

    public interface OnlickItem {
        public void myOnClickItme(int positon);
    }

    public OnlickItem getOnlickItem() {
        return onlickItem;
    }

    public void setOnlickItem(OnlickItem onlickItem) {
        this.onlickItem = onlickItem;
    }
}
