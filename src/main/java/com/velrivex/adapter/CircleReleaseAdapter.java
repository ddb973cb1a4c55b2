/*
 * Shows fixed-width title chips, one of which is marked selected through its ft flag, and tracks
 * the selected item's fid. A click reports the position to the optional listener, caches that
 * item's fid, flags only that item and redraws every row. getFid reads the selection back, falling
 * back to the cached or preset fid and then to the first item.
 */
package com.velrivex.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivex.bean.TopicsTitle;
import com.example.lovec.vintners.R;

import java.util.ArrayList;

public class CircleReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<TopicsTitle> arrayList = new ArrayList<>();
    /**
     * width is the space to share and number how many items fit in it; number must not be 0, since
     * width/number divides by it.
     */
    int width,number;
    String fid;

    public void setFid(String fid) {
        this.fid = fid;
    }
    /**
     * Defaults to three items per width.
     */
    public CircleReleaseAdapter(int width) {
        this.width=width;
        number=3;
    }
    public CircleReleaseAdapter(int width,int number) {
        this.width=width;
        this.number=number;
    }
    public ArrayList<TopicsTitle> getArrayList() {
        return arrayList;
    }
    /**
     * The first flagged item's fid wins. Otherwise the cached or setFid value is kept, and only
     * when that is empty does the first item's fid apply.
     */
    public String getFid() {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getFt()) {
                fid = arrayList.get(i).getFid();
                break;
            }
        }
        if (TextUtils.isEmpty(fid) && arrayList.size() > 0) {
            fid = arrayList.get(0).getFid();
        }
        return fid;
    }
    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the view.
     */
    public void setArrayList(ArrayList<TopicsTitle> arrayList) {
        this.arrayList = arrayList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_release_item, parent, false);
        // Integer division: width 1000 with number 3 gives 333 pixels per item.
        inflate.getLayoutParams().width=width/number;
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TopicsTitle topicsTitle = arrayList.get(position);
        if (topicsTitle.getFt()) {
            myViewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_3b3b3b);
            myViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            myViewHolder.textView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_d9d9d9);
            myViewHolder.textView.setTextColor(Color.parseColor("#979696"));
        }

        myViewHolder.initData(arrayList.get(position).getTitle());
        myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onlickItem != null) {
                    onlickItem.myOnClickItme(position);
                }
                // Appending an empty string turns a null fid into the text null.
                fid = arrayList.get(position).getFid() + "";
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
        // The extra padding view is shown only on the last row.
        if (position + 1 == arrayList.size()) {
            myViewHolder.tv_paddingRight.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tv_paddingRight.setVisibility(View.GONE);
        }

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
    OnlickItem onlickItem;
    public OnlickItem getOnlickItem() {
        return onlickItem;
    }

    public void setOnlickItem(OnlickItem onlickItem) {
        this.onlickItem = onlickItem;
    }

    public interface OnlickItem {
        public void myOnClickItme(int position);
    }
}
