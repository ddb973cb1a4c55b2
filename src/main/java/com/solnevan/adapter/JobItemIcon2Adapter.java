/*
 * Turns a list of job Content records into ListView rows that use the job_item layout. getView
 * builds each row from scratch: it fills the text fields from the record and loads the company
 * logo through MyApplication.setGlide. It also splits the companyTraffic string on commas, turning
 * each piece into one tag shown in a JobTagView. The adapter keeps the list by reference, setList
 * can swap it, and getCount and getItem read it directly.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.solnevan.MyView.JobTagView;
import com.solnevan.MyView.TagEntity;
import com.solnevan.entity.Content;
import com.solnevan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class JobItemIcon2Adapter extends BaseAdapter{
    Context mContext;
    List<Content> list;

    public JobItemIcon2Adapter(Context context, List<Content> list) {
        mContext = context;
        this.list = list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public List<Content> getList() {
        return list;
    }

    public void setList(List<Content> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list given to the constructor or to setList must be
        // non-null.
        return list.size();
    }

    @Override
    public Content getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row and holder are inflated on every call and the recycled view parameter is not
        // used, so nothing carries over from one row to the next.
        View itemView = View.inflate(mContext, R.layout.job_item,null);
        ViewHolder holder = new ViewHolder(itemView);
        Content job = list.get(i);
        List<TagEntity> test = new ArrayList<>();
        //福利设置
        String[] strs = salary(job.getCompanyTraffic());
        // strs is null only when companyTraffic is null. Each comma-separated piece becomes one
        // tag of type 0, so "a,b" gives two tags.
        if(strs != null){
            for(int j = 0; j < strs.length; j++){
                TagEntity entity = new TagEntity();
                entity.setTagValue(strs[j]);
                entity.setTagType(0);
                test.add(entity);
            }
        }
        holder.comTv.setText(job.getCompanyTitle());
        holder.nameTv.setText(job.getPostTitle());
        // postTime is parsed as a long before TimeUtils formats it as a year-month-day date, so a
        // null or non-numeric value throws NumberFormatException here.
        holder.timeTv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(job.getPostTime())));
        holder.cityTv.setText(job.getAreaTitle());
        holder.reqTv.setText(job.getDegree());
        holder.moneyTv.setText(job.getSalary());
        MyApplication.setGlide(mContext,HttpUrl.ImageUrl + "/" + job.getCompanyLogo(), holder.iconIv);
        // Splitting an empty string still yields one empty piece. This check hides the tag view in
        // that case instead of showing a blank tag.
        if (job.getCompanyTraffic() == null || job.getCompanyTraffic().equals("")) {
            holder.tagView.setVisibility(View.GONE);
        }else{
            // Values are set before updateLayout, which lays out the tags with the given context.
            holder.tagView.setValue(test);
            holder.tagView.updateLayout(mContext);
        }
        return itemView;
    }

    //拆分计算福利
    private String[] salary(String sourceStr) {
        // Returning null lets getView skip tag building. Note that split drops trailing empty
        // pieces, so "a,b," gives just two.
        if(sourceStr == null){
            return null;
        }
        return sourceStr.split(",");
    }

    /**
     * Caches the findViewById lookups for the job_item layout so getView can fill the row by
     * field.
     */
    static class ViewHolder {
        private TextView nameTv;
        private TextView comTv;
        private TextView timeTv;
        private TextView cityTv;
        private TextView reqTv;
        private TextView moneyTv;
        private ImageView iconIv;
        private JobTagView tagView;

        public ViewHolder(View view) {
            tagView = view.findViewById(R.id.tag_view);
            nameTv = view.findViewById(R.id.name_tv);
            comTv = view.findViewById(R.id.com_tv);
            timeTv = view.findViewById(R.id.date_tv);
            cityTv = view.findViewById(R.id.work_city);
            reqTv = view.findViewById(R.id.work_req);
            moneyTv = view.findViewById(R.id.money_tv);
            iconIv = view.findViewById(R.id.icon_iv);
        }
    }
}
