/*
 * Adapter for customer search results. Each bind shows the company name with the search text
 * highlighted, the date part of the start date and a colored status tag. Every row gets a click
 * handler, and the types value chosen at construction decides what it does. With "0" the row opens
 * ComapnyDetailsActivity. Otherwise the customer is returned to the previous screen with result
 * code 102 and the activity finishes. The search string and types are shared by every row and
 * passed into each bind.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.csstextview.CSSTextView;
import com.example.jswcrm.R;
import com.example.jswcrm.json.SearchCustomersContent;
import com.example.jswcrm.ui.ComapnyDetailsActivity;

import java.util.ArrayList;

public class AddClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SearchCustomersContent> arrayList = new ArrayList<>();
    Activity mContext;
    String search;
    String types;//为“0”时点击跳转公司详情，否则把选中的客户返回给上一页

    public AddClientAdapter(Activity mContext, String types) {
        this.mContext = mContext;
        this.types = types;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect what is shown.
     */
    public ArrayList<SearchCustomersContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchCustomersContent> arrayList, String search) {
        this.search = search;
        // Keeps the caller's list itself, so later addArrayList calls grow that same list.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void addArrayList(ArrayList<SearchCustomersContent> arrayList, String search) {
        // The new search text applies to every row on redraw, including rows that were already
        // loaded.
        this.search = search;
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (arrayList != null) {
            // Empties the list in place, so a list passed to setArrayList is cleared too.
            arrayList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_client_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(arrayList.get(position), position, search, mContext, types);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Static holder; everything it needs arrives through initViews parameters.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        CSSTextView client_company_name;
        TextView client_legal_representative;
        TextView client_date;
        TextView client_marked;
        RippleView client_company_details;
        Drawable defaultMarkedBackground;
        ColorStateList defaultMarkedTextColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            client_company_name = itemView.findViewById(R.id.client_company_name);
            client_legal_representative = itemView.findViewById(R.id.client_legal_representative);
            client_date = itemView.findViewById(R.id.client_date);
            client_marked = itemView.findViewById(R.id.client_marked);
            client_company_details = itemView.findViewById(R.id.client_company_details);
            // The layout's own background and text colors are captured once. Unrecognised statuses
            // then restore them after the holder was recycled from a colored row.
            defaultMarkedBackground = client_marked.getBackground();
            defaultMarkedTextColors = client_marked.getTextColors();
        }

        public void initViews(SearchCustomersContent content, int position, String search, Activity mContext, String types) {
            client_company_name.setText(content.getName());
            // Highlights occurrences of the search text in the name with #F69600 via
            // setTextArrColor.
            client_company_name.setTextArrColor(search, Color.parseColor("#F69600"));
            //fixme 法人字段
            client_legal_representative.setText(content.getName());
            // Keeps the text before the first "T", the date part of a date-time string. A value
            // without "T" is shown whole.
            String[] times = content.getStartDate().split("T");
            client_date.setText(times[0]);
            // The raw status is shown first. A matching branch below replaces it with a short
            // label, otherwise it stays with the default styling.
            client_marked.setText(content.getStatus());


            // Keywords are tested in order, so a status containing both 存续 and 在营 is shown as 存续.
            if (content.getStatus() != null && content.getStatus().contains("存续")) {
                client_marked.setBackgroundResource(R.drawable.client_item_xc);
                client_marked.setText("存续");
                client_marked.setTextColor(Color.parseColor("#FFB747"));
            } else if (content.getStatus() != null && content.getStatus().contains("在营")) {
                client_marked.setBackgroundResource(R.drawable.client_item_zy);
                client_marked.setText("在营");
                client_marked.setTextColor(Color.parseColor("#23D292"));
            } else if (content.getStatus() != null && content.getStatus().contains("吊销")) {
                client_marked.setBackgroundResource(R.drawable.client_item_dx);
                client_marked.setText("吊销");
                client_marked.setTextColor(Color.parseColor("#FC5E36"));
            } else {
                client_marked.setBackgroundDrawable(defaultMarkedBackground);
                client_marked.setTextColor(defaultMarkedTextColors);
            }

            // The listener is set again on every bind so it captures the current row's content.
            client_company_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (types.equals("0")) {
                        Intent intent = new Intent(mContext, ComapnyDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", content);
                        // The details screen always receives type "1" from this adapter.
                        bundle.putString("type", "1");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", content);
                        intent.putExtras(bundle);
                        // Uses result code 102 instead of RESULT_OK, so the caller must check for
                        // 102.
                        mContext.setResult(102, intent);
                        mContext.finish();
                    }
                }
            });

        }
    }

}
