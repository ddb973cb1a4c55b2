package com.solnevan.entity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

public class InterviewProcessItem extends RecyclerView.ViewHolder {
    View view;
    TextView tv_time;
    TextView tv_title;

    public InterviewProcessItem(View itemView) {
        super(itemView);
        view=itemView;
        tv_time= (TextView) itemView.findViewById(R.id.interviews_process_time);
        tv_title= (TextView) itemView.findViewById(R.id.interviews_process_title);
    }

    /**
     * getDate() is in seconds and gets multiplied to milliseconds. getTitle() must be non-null or
     * indexOf throws.
     */
    public void initDate(AboutFaceResultList list){
        tv_time.setText(DateUtils.formatDate(list.getDate().longValue()*1000L,"MM-dd HH:mm"));
        // A title containing "面试结果" hides the whole row. Any other title makes the row visible
        // again, so a reused holder shows its step.
        if(list.getTitle().indexOf("面试结果")!=-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            tv_title.setText(list.getTitle());
        }
    }
}
