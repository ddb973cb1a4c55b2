/*
 * Binds one job-posting card. The texts and logo come from a Content, and the comma-separated
 * company welfare string becomes a row of tags. A tap opens JobDetailActivity with the whole
 * Content passed as the Serializable extra "value".
 */
package com.solnevan.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.solnevan.MyView.JobTagView;
import com.solnevan.MyView.TagEntity;
import com.solnevan.ui.JobDetailActivity;
import com.solnevan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class JobItems extends RecyclerView.ViewHolder {
    private TextView nameTv;
    private TextView comTv;
    private TextView timeTv;
    private TextView cityTv;
    private TextView reqTv;
    private TextView moneyTv;
    private ImageView iconIv;
    View view;
    private JobTagView tagView;

    public JobItems(View view) {
        super(view);
        this.view = view;
        tagView = (JobTagView) view.findViewById(R.id.tag_view);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        comTv = (TextView) view.findViewById(R.id.com_tv);
        timeTv = (TextView) view.findViewById(R.id.date_tv);
        cityTv = (TextView) view.findViewById(R.id.work_city);
        reqTv = (TextView) view.findViewById(R.id.work_req);
        moneyTv = (TextView) view.findViewById(R.id.money_tv);
        iconIv = (ImageView) view.findViewById(R.id.icon_iv);

    }
    public void initData(Content content, Context context, int position) {
        // The listener is set again on each bind, so a recycled card opens the posting it now
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, JobDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", content);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        //底部标签列表
        List<TagEntity> test = new ArrayList<>();
        // Every piece becomes a tag of type 0, and a null string yields no tags. Example: "A,B"
        // gives two tags.
        String[] strs = salary(content.getCompanyTraffic());
        if (strs != null) {
            for (int j = 0; j < strs.length; j++) {
                TagEntity entity = new TagEntity();
                entity.setTagValue(strs[j]);
                entity.setTagType(0);
                test.add(entity);
            }
        }
        comTv.setText(content.getCompanyTitle());
        nameTv.setText(content.getPostTitle());
        // The post time must be a numeric string; Long.parseLong throws NumberFormatException for
        // null or non-numeric text.
        timeTv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(content.getPostTime())));
        cityTv.setText(content.getAreaTitle());
        reqTv.setText(content.getDegree());
        moneyTv.setText(content.getSalary());
        MyApplication.setGlide(context, content.getCompanyLogo(), iconIv);
        //有公司福利内容才显示标签底部
        if (content.getCompanyTraffic() != null && !content.getCompanyTraffic().equals("")) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setValue(test);
            tagView.updateLayout(context);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }


    /**
     * Splits on commas and passes null through. String.split drops trailing empty pieces, so
     * "A,B," gives two entries.
     */
    private String[] salary(String sourceStr) {
        if (sourceStr == null)
            return null;
        else return sourceStr.split(",");
    }


}
