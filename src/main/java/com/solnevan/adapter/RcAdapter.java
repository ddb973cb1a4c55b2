/*
 * Turns RcInfo resume records into ListView rows of the ability_item layout, reusing rows through
 * a ViewHolder stored as the view tag. Each row shows the name, date, expected position, location,
 * degree, work years and salary. It also loads an avatar by user id through
 * MyApplication.setGlide. getName masks the second character of the name unless
 * RecruitCache.isCompany is set.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.solnevan.cache.RecruitCache;
import com.solnevan.entity.RcInfo;
import com.solnevan.utils.TimeUtils;

import java.util.List;

/**
 * 简历适配器
 */

public class RcAdapter extends BaseAdapter {
    Context mContext;
    List<RcInfo> list;

    public RcAdapter(Context context, List<RcInfo> list) {
        mContext = context;
        this.list = list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public List<RcInfo> getList() {
        return list;
    }

    public void setList(List<RcInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        return list == null? 0 : list.size();
    }

    @Override
    public RcInfo getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RcAdapter.ViewHolder viewHolder;
        // A row is inflated and tagged only when no recycled view is supplied. Otherwise the
        // holder in the tag is reused, so every field below must be set on each call to overwrite
        // the previous row's values.
        if (view == null) {
            view = View.inflate(mContext, R.layout.ability_item, null);
            viewHolder = new RcAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RcAdapter.ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(getName(list.get(i).getResumerealname()));
        // resumetime is parsed as a long and formatted by TimeUtils as a year-month-day date; a
        // non-numeric value throws NumberFormatException.
        viewHolder.timeTv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(list.get(i).getResumetime())));
        // The industry type is shown after a fixed label prefix.
        viewHolder.zhiweiTv.setText("期望职位:"+ list.get(i).getResumeindustrytype());
        viewHolder.areaTv.setText(list.get(i).getResumelocation());
        viewHolder.degreeTv.setText(list.get(i).getResumedegree());
        viewHolder.jingyanTv.setText(list.get(i).getResumeworkyear());
        viewHolder.moneyTv.setText(list.get(i).getResumesalary());
        // The avatar URL is a fixed base path with the user id appended.
        MyApplication.setGlide(mContext, "https://api.recruit-app.example/api/job/resumeavatar/" + list.get(i).getUserid(), viewHolder.imageView);
        return view;
    }


    /**
     * A null or empty name gives "". Otherwise, when isCompany is false and the name has at least
     * two characters, the character at index 1 becomes "*": "ABC" becomes "A*C", "AB" becomes
     * "A*", and a one-character name is unchanged. When isCompany is true, the full name is
     * returned.
     */
    private String getName (String str){
        if (str == null || str.equals("")){
            str = "";
        }else if (!RecruitCache.isCompany && str.length() >= 2){
            StringBuilder builder = new StringBuilder(str);
            builder.replace(1,2,"*");
            str = builder.toString();
        }
        return str;
    }

    /**
     * Holds the views of ability_item. The expected position goes into com_tv and the work years
     * into the jingyan view.
     */
    static  class ViewHolder {
        private TextView nameTv;
        private TextView timeTv;
        private TextView zhiweiTv;
        private TextView areaTv;
        private TextView degreeTv;
        private TextView jingyanTv;
        private TextView moneyTv;
        private ImageView imageView;



        public ViewHolder(View view) {
            nameTv = view.findViewById(R.id.name_tv);
            timeTv = view.findViewById(R.id.date_tv);
            zhiweiTv = view.findViewById(R.id.com_tv);
            areaTv = view.findViewById(R.id.work_city);
            degreeTv = view.findViewById(R.id.work_req);
            jingyanTv = view.findViewById(R.id.jingyan);
            moneyTv = view.findViewById(R.id.money_tv);
            imageView = view.findViewById(R.id.icon_iv);
        }
    }
}
