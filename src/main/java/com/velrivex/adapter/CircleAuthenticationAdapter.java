/*
 * Shows a list of title chips of which one is marked selected through its ft flag, styling the
 * selected one differently. A click reports the position to the optional OnlickItem listener,
 * caches that item's title, flags only that item and redraws every row. getTitle later reads the
 * selection back, falling back to the cached title and then to the first item.
 */
package com.velrivex.adapter;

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

public class CircleAuthenticationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Last known selected title, kept between calls so getTitle has a fallback when no item is
     * flagged.
     */
    String title = "";
    ArrayList<ContactsTitleContent> arrayList = new ArrayList<>();
    public ArrayList<ContactsTitleContent> getArrayList() {
        return arrayList;
    }
    /**
     * Returns the first flagged item's title. If none is flagged the cached title is kept, and
     * only when that is empty is the first item's title used; an empty list with no cached title
     * gives an empty string.
     */
    public String getTitle() {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getFt()) {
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
     * Replaces the list without notifying the adapter, so the caller must refresh the view.
     */
    public void setArrayList(ArrayList<ContactsTitleContent> arrayList) {
        this.arrayList = arrayList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_contacts_title_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ContactsTitleContent topicsTitle = arrayList.get(position);
        // Selected rows get the filled background and white text; the rest get the light
        // background and dark text.
        if (topicsTitle.getFt()) {
            myViewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_699cef);
            myViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            myViewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_f5f5f5);
            myViewHolder.textView.setTextColor(Color.parseColor("#333333"));
        }

        myViewHolder.initData(arrayList.get(position).getTitle());
        myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onlickItem != null) {
                    // position is the index captured at bind time; the listener is called before
                    // the flags change.
                    onlickItem.myOnClickItme(position);
                }
                // Appending an empty string turns a null title into the text null.
                title = arrayList.get(position).getTitle() + "";
                // Exactly one item ends up flagged, which keeps the selection single.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (i == position) {
                        arrayList.get(i).setFt(true);
                    } else {
                        arrayList.get(i).setFt(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
            myViewHolder.tv_paddingRight.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView,tv_paddingRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.circle_release_title);
            tv_paddingRight = itemView.findViewById(R.id.tv_paddingRight);
        }
        public void initData(String content) {
            textView.setText(content);
        }
    }
    CircleAuthenticationAdapter.OnlickItem onlickItem;
    public CircleAuthenticationAdapter.OnlickItem getOnlickItem() {
        return onlickItem;
    }

    public void setOnlickItem(CircleAuthenticationAdapter.OnlickItem onlickItem) {
        this.onlickItem = onlickItem;
    }

    public interface OnlickItem {
        void myOnClickItme(int position);
    }
}
