/*
 * Binds job postings from a list of Content to job_item rows for a BaseAdapter-backed list.
 * getView inflates a new row each time and fills in company, post title, post date, area, degree
 * and salary. It loads the company logo with MyApplication.setGlide and shows the company traffic
 * entries as JobTagView tags.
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
import com.solnevan.MyView.JobTagView;
import com.solnevan.MyView.TagEntity;
import com.solnevan.entity.Content;
import com.solnevan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class JobItemAdapter extends BaseAdapter {
    Context mContext;
    List<Content> list;

    public JobItemAdapter(Context context, List<Content> list){
        this.mContext=context;
        this.list=list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public List<Content> getList() {
        return list;
    }

    public void setList(List<Content> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Needs a non-null list, since size is read directly.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is overwritten with a fresh inflation, so recycled rows are not reused, and
        // a tag view hidden for one posting cannot stay hidden for the next.
        convertView=View.inflate(mContext, R.layout.job_item,null);
        ViewHolder holder=new ViewHolder(convertView);
        Content content=list.get(i);
        List<TagEntity> test = new ArrayList<>();
        // Each comma-separated piece becomes a tag of type 0. "x,y" yields two tags, while ""
        // yields one empty tag that is not shown because the tag view is hidden below.
        String[] str=salary(content.getCompanyTraffic());
        if(str!=null){
            for(int i1=0;i1<str.length;i1++){
                TagEntity tagEntity = new TagEntity();
                tagEntity.setTagValue(str[i1]);
                tagEntity.setTagType(0);
                test.add(tagEntity);
            }
        }
        holder.comTv.setText(content.getCompanyTitle());
        holder.nameTv.setText(content.getPostTitle());
        // The post time text must parse as a long; otherwise NumberFormatException is thrown while
        // building the row.
        holder.timeTv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(content.getPostTime())));
        holder.cityTv.setText(content.getAreaTitle());
        holder.reqTv.setText(content.getDegree());
        holder.moneyTv.setText(content.getSalary());
        MyApplication.setGlide(mContext,content.getCompanyLogo(),holder.iconIv);
        // Null or empty traffic text hides the tag view with GONE instead of laying out tags.
        if(content.getCompanyTraffic()!=null&&!content.getCompanyTraffic().equals("")){
            holder.tagView.setValue(test);
            holder.tagView.updateLayout(mContext);
        }else{
            holder.tagView.setVisibility(View.GONE);
        }

        return convertView;
    }
    /**
     * Splits on commas and passes null through, which leaves the tag list empty.
     */
    private String[] salary(String CompanyTraffic){
        if(CompanyTraffic==null){
            return null;
        }
        return CompanyTraffic.split(",");
    }
    static class ViewHolder{
        private TextView nameTv;
        private TextView comTv;
        private TextView timeTv;
        private TextView cityTv;
        private TextView reqTv;
        private TextView moneyTv;
        private ImageView iconIv;
        private JobTagView tagView;

        public ViewHolder(View convertView) {
            tagView=convertView.findViewById(R.id.tag_view);
            nameTv=convertView.findViewById(R.id.name_tv);
            comTv=convertView.findViewById(R.id.com_tv);
            timeTv=convertView.findViewById(R.id.date_tv);
            cityTv=convertView.findViewById(R.id.work_city);
            reqTv=convertView.findViewById(R.id.work_req);
            moneyTv=convertView.findViewById(R.id.money_tv);
            iconIv=convertView.findViewById(R.id.icon_iv);


        }
    }
}
