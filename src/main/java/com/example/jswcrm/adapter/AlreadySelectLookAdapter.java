/*
 * Shows a list of already-selected people, one row per SelectedContent, where each row shows only
 * the person's name. The list is replaced wholesale by setArrayList or emptied in place by clean,
 * and both call notifyDataSetChanged so the RecyclerView redraws. Row creation and binding both
 * depend on the type string passed to the constructor, and only type "1" inflates and fills the
 * look_over_person_item row.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.R;
import com.example.jswcrm.json.look.SelectedContent;

import java.util.ArrayList;

/**
 * 本类的功能：已选人员
 */

public class AlreadySelectLookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; getArrayList hands out this same instance, so callers that change it directly
     * must call a notify method themselves.
     */
    ArrayList<SelectedContent> arrayList = new ArrayList<>();
    Context mContext;
    String type;
    Activity activity;

    public ArrayList<SelectedContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SelectedContent> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Clears the current list object in place, which also empties any list a caller passed to
     * setArrayList or got from getArrayList.
     */
    public void clean() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    public AlreadySelectLookAdapter(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context taken from the parent each time a holder is created; nothing else in this
        // adapter reads it.
        mContext = parent.getContext();
        if (type.equals("1")) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_person_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must match the check in onCreateViewHolder, because the cast below only holds for
        // holders made for type "1".
        if ("1".equals(type)) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.initViews(arrayList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView look_over_person_select;
        RoundImageView look_over_person_headImg;
        TextView look_over_person_name;
        RippleView itme;
        ImageView look_over_person_enter;
        TextView look_over_person_num;

        public MyViewHolder(View itemView) {
            super(itemView);

            look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
            look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
            look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
            itme = (RippleView) itemView.findViewById(R.id.select_Department_personnel);
            look_over_person_enter = (ImageView) itemView.findViewById(R.id.look_over_person_enter);
            look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
        }

        public void initViews(SelectedContent content, int postion) {
            // The shared row layout has a count, an arrow and a check mark, and all three are
            // hidden so the row shows just the name.
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
            look_over_person_select.setVisibility(View.GONE);

            // A null name is shown as an empty string.
            look_over_person_name.setText(content.getName() == null ? "" : content.getName());
        }
    }


}
