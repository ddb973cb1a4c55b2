/*
 * Supplies ListView rows for forum threads, keeping a holder in each row's tag so a recycled row
 * skips the findViewById lookups. getView maps one ForumClassificationListAttribute onto the cell:
 * digest and sticky badges, cover image visibility, title with a read-dependent colour, last-post
 * time, forum name and reply count.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ForumClassificationListAttribute;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

import java.util.ArrayList;

public class ForumClassificationListAttributeAdapter extends BaseAdapter {
    Context context;
    /**
     * Backs getCount and getItem directly; the setter swaps the list without notifying, so the
     * ListView redraws only once the caller calls notifyDataSetChanged.
     */
    ArrayList<ForumClassificationListAttribute> listAttributes;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<ForumClassificationListAttribute> getListAttributes() {
        return listAttributes;
    }

    public void setListAttributes(ArrayList<ForumClassificationListAttribute> listAttributes) {
        this.listAttributes = listAttributes;
    }

    public ForumClassificationListAttributeAdapter(Context context, ArrayList<ForumClassificationListAttribute> listAttributes) {
        this.context = context;
        this.listAttributes = listAttributes;
    }

    @Override
    public int getCount() {
        return listAttributes.size();
    }

    @Override
    public ForumClassificationListAttribute getItem(int position) {
        return listAttributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumClassificationList forumClassificationList;
        // A recycled convertView was created by the else branch below, so its tag is the holder
        // stored there.
        if (convertView!= null){//缓存
                forumClassificationList = (ForumClassificationList) convertView.getTag();
        }else {
            forumClassificationList = new ForumClassificationList();
            convertView = LayoutInflater.from(context).inflate(R.layout.activityforumclassificationlist_cell,null);
            forumClassificationList.tv_biaozhi = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_biaozhi);
            forumClassificationList.tv_biaozhi2 = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_biaozhi2);
            forumClassificationList.tv_title = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_title);
            forumClassificationList.tv_time = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_time);
            forumClassificationList.iv_img = (ImageView) convertView.findViewById(R.id.forumclassificationlist_cell_img);
            forumClassificationList.tv_source = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_source);
            forumClassificationList.tv_number = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_number);
            forumClassificationList.tv_zhuangtai = (TextView) convertView.findViewById(R.id.forumclassificationlist_cell_zhuantai);
            // Storing the holder as the tag is what lets the recycled branch above reuse these
            // looked-up views.
            convertView.setTag(forumClassificationList);
        }

        ForumClassificationListAttribute myadapter = getItem(position);

        //判断是否是精华贴
        if(!myadapter.isDigest()){
            // Each badge check sets visibility in both branches because a recycled row may still
            // show the previous thread's state.
            forumClassificationList.tv_biaozhi2.setVisibility(View.GONE);
        }else {
            forumClassificationList.tv_biaozhi2.setVisibility(View.VISIBLE);
        }

        //判断是否是置顶贴
        if(!myadapter.isStickreply()){
            forumClassificationList.tv_biaozhi.setVisibility(View.GONE);
        }else {
            forumClassificationList.tv_biaozhi.setVisibility(View.VISIBLE);
        }

        //判断是否有封面图片
        if(myadapter.getCoverPic()==null||myadapter.getCoverPic().length()<=0){
            forumClassificationList.iv_img.setVisibility(View.GONE);
        }else {
            forumClassificationList.iv_img.setVisibility(View.VISIBLE);
        }

        forumClassificationList.tv_title.setText(myadapter.getSubject());
        //判断是否阅读
        if(myadapter.isFt()){
            // isFt true gives grey (153,153,153), otherwise black; both branches set it for the
            // same recycling reason.
            forumClassificationList.tv_title.setTextColor(Color.rgb(153, 153, 153));
        }else {
            forumClassificationList.tv_title.setTextColor(Color.rgb(0, 0, 0));
        }
        // getLastpost is treated as seconds and scaled to the milliseconds DateUtils.formatDate
        // takes, so 60 becomes 60000.
        forumClassificationList.tv_time.setText(DateUtils.formatDate(myadapter.getLastpost()*1000,"yyyy-MM-dd HH:mm:ss"));
        forumClassificationList.tv_source.setText(myadapter.getFname());
        // getReplies is a string, so this concatenates: a value of 12 renders as 12 followed by
        // the suffix.
        forumClassificationList.tv_number.setText(myadapter.getReplies()+"回");

        // The label depends on an exact string match with "0"; zero replies get the first label,
        // and any other value, including "00", gets the second.
        if(myadapter.getReplies().equals("0")){
            forumClassificationList.tv_zhuangtai.setText("发布");
        } else {
            forumClassificationList.tv_zhuangtai.setText("回复 ：");
        }

        return convertView;
    }


    /**
     * Holds the eight views of one cell so getView looks them up once per inflated view.
     */
    static class ForumClassificationList{
        TextView tv_biaozhi;
        TextView tv_biaozhi2;
        TextView tv_title;
        TextView tv_time;
        ImageView iv_img;
        TextView tv_source;
        TextView tv_number;
        TextView tv_zhuangtai;

    }

}
