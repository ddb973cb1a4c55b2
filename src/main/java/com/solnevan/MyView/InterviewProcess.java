/*
 * Compound view showing interview steps in a vertical list above a result banner. initViews
 * inflates the layout, sets up the RecyclerView and hides the banner. initDate hands the steps to
 * the adapter, then scans them for the step titled 面试结果 to set the banner's text and colours.
 */
package com.solnevan.MyView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.solnevan.adapter.InterviewProcessAdapter;
import com.solnevan.entity.AboutFaceResultList;

import java.util.ArrayList;

/**
 *  面试流程结果自定义view
 */
public class InterviewProcess extends LinearLayout{
    RecyclerView recyclerView ;
    InterviewProcessAdapter adapter;
    TextView tv_result;

    public InterviewProcess(Context context) {
        super(context);
        initViews(context);
    }

    public InterviewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InterviewProcess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InterviewProcess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

       private void initViews(Context context){
           View view=View.inflate(context, R.layout.interview_process,this);
           recyclerView =(RecyclerView)view.findViewById(R.id.recyclerView);
           LinearLayoutManager layoutManager = new LinearLayoutManager(context);
           // Auto-measure lets the RecyclerView take its height from its rows rather than needing
           // a fixed height.
           layoutManager.setAutoMeasureEnabled(true);
           layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
           recyclerView.setLayoutManager(layoutManager);
           tv_result=(TextView)view.findViewById(R.id.interviewsprocess_result);
           tv_result.setVisibility(GONE);
       }

     public void initDate(ArrayList<AboutFaceResultList> mList){
         // The adapter is created once and reused, so repeated calls feed each new list to addList
         // on the same adapter.
         if (adapter==null){
              adapter=new InterviewProcessAdapter();
         }
         recyclerView.setAdapter(adapter);
         adapter.addList(mList);
         for (AboutFaceResultList item:mList){
        // The title is the receiver of equals, so an item with a null title throws
        // NullPointerException here.
        if (item.getTitle().equals("面试结果")){
            tv_result.setVisibility(VISIBLE);
            // Date 0 gives the failed text on a gray background and 1 the passed text on yellow.
            // Any other value makes the banner visible but leaves its text and style unchanged.
            if (item.getDate()==0){
                tv_result.setText("很遗憾你未通过面试");
                tv_result.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_gray);
                tv_result.setTextColor(Color.rgb(255,255,255));
            }else if (item.getDate()==1){
                tv_result.setText("恭喜你通过面试");
                tv_result.setTextColor(Color.rgb(255,255,255));
                tv_result.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_yellow);
            }
        }

           // Any item with date 0 makes the banner visible even if its title is not the result
           // step. The banner then shows whatever text it already holds.
           if (item.getDate()==0) {
               tv_result.setVisibility(VISIBLE);
           }

         }
     }
}
