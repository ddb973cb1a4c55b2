/*
 * Shows a selectable list of logistics entries in one of two modes fixed by the constructor's
 * type. With type 2, rows come from logisticsContents, and a tap flips that entry's check flag,
 * redraws the list, then passes the row position to the optional MyItemOnClick listener. With type
 * 1, rows come from logisticsCompanyContents, and a tap hands the tapped company back to the
 * hosting activity as a result and closes it. Any other type makes getItemCount return 0, so no
 * rows are bound. Both setters keep the caller's list object rather than a copy, and the getters
 * return that same object.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.logistics.LogisticsCompanyContent;
import com.example.cloudlibrary.json.logistics.LogisticsContent;
import com.example.control_library.Iamgshape.RoundImageView;

import java.util.ArrayList;

public class AddLogisticsCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<LogisticsCompanyContent> logisticsCompanyContents = new ArrayList<>();
    ArrayList<LogisticsContent> logisticsContents = new ArrayList<>();

    MyItemOnClick itemOnClick;
    Context mContext;
    Activity activity;
    /**
     * Mode switch read by getItemCount, onBindViewHolder and the tap handlers: 1 is the company
     * picker, 2 is the check list. Set once by the constructor.
     */
    int type;

    public AddLogisticsCompanyAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public ArrayList<LogisticsCompanyContent> getLogisticsCompanyContents() {
        return logisticsCompanyContents;
    }

    public void setLogisticsCompanyContents(ArrayList<LogisticsCompanyContent> logisticsCompanyContents) {
        this.logisticsCompanyContents = logisticsCompanyContents;
        // Redraws every row, but in mode 2 this list is neither counted nor bound.
        notifyDataSetChanged();
    }

    public ArrayList<LogisticsContent> getLogisticsContents() {
        return logisticsContents;
    }

    public void setLogisticsContents(ArrayList<LogisticsContent> logisticsContents) {
        this.logisticsContents = logisticsContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new AddLogisticsCompanyAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_logistics_company_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // Each branch indexes the same list that getItemCount sized for this type, so position
        // stays in range.
        if (type == 2) {
            holder1.initViewsSelect(logisticsContents.get(position), position);
        } else if (type == 1) {
            holder1.initViewsSelect(logisticsCompanyContents.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (type == 2) {
            return logisticsContents.size();
        } else if (type == 1) {
            return logisticsCompanyContents.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView look_over_person_select;
        RoundImageView look_over_person_headImg;
        TextView look_over_person_name;
        RippleView itme;

        public MyViewHolder(View itemView) {
            super(itemView);
            look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
            look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
            look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
            itme = (RippleView) itemView;
        }

        /**
         * Check-list row: the tick image shows only while the entry is checked, and the head image
         * is always hidden.
         */
        public void initViewsSelect(LogisticsContent logisticsContent, final int position) {
            if (logisticsContent.getCheck()) {
                look_over_person_select.setVisibility(View.VISIBLE);
            } else {
                look_over_person_select.setVisibility(View.GONE);
            }
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The toggle runs before the listener, so the listener already sees the
                    // entry's new check state.
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            // A null shipping name is shown as empty text.
            look_over_person_name.setText(logisticsContent.getShipping_name() == null
                    ? "" : logisticsContent.getShipping_name());
            look_over_person_headImg.setVisibility(View.GONE);
        }
        /**
         * Company-picker row: no tick and no head image, just the name. A tap ends the picker.
         */
        public void initViewsSelect(final LogisticsCompanyContent logisticsContent, final int position) {
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    if (1 == type) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The whole company object goes under the key Shipping_name, so the
                        // receiver gets every field with getSerializableExtra, not only the name.
                        bundle.putSerializable("Shipping_name",logisticsContent);
                        intent.putExtras(bundle);
                        // The calling activity's onActivityResult must test for result code 102.
                        // finish() then returns control to it.
                        activity.setResult(102, intent);
                        activity.finish();
                    }

                }
            });
            look_over_person_select.setVisibility(View.GONE);
            look_over_person_name.setText(logisticsContent.getShipping_name() == null
                    ? "" : logisticsContent.getShipping_name());
            look_over_person_headImg.setVisibility(View.GONE);
        }

    }

    /**
     * Flips the check flag of only the entry at position and leaves the others alone, so several
     * entries can be checked at once. A position outside the list changes nothing.
     * notifyDataSetChanged then redraws all rows so the tick images match the flags.
     */
    public void selectRefreshList(int position) {
        for (int i = 0; i< logisticsContents.size(); i++) {
            if (i == position) {
                if (logisticsContents.get(position).getCheck()) {
                    logisticsContents.get(position).setCheck(false);
                } else {
                    logisticsContents.get(position).setCheck(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setItemOnClick(MyItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Callback for mode 2 taps. It receives the row position after that entry's check flag has
     * flipped.
     */
    public interface MyItemOnClick {
        void myOnClick(int position);
    }

}
