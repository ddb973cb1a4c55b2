/*
 * Binds one interview time-slot row inside the slot chooser. Each AboutFaceItemLists pairs the
 * slot data with getFt(), which decides the tick and the selected look. A tap reports the row
 * position to InterviewsJoblistAdapter.selectedItem. The row's look depends on whether the slot is
 * full and whether getFt() is true. Each background method sets the outer dashed frame and the
 * title bar together.
 */
package com.solnevan.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.solnevan.adapter.InterviewsJoblistAdapter;

public class InterviewsJoblistItem extends RecyclerView.ViewHolder {

    TextView tv_time;
    ImageView iv_img;
    TextView tv_adders;
    TextView tv_explain;
    TextView tv_number;
    TextView tv_total;
    LinearLayout ll;
    RelativeLayout rl;
    View itemViews;

    public InterviewsJoblistItem(View itemView) {
        super(itemView);
        itemViews = itemView;
        // Views are looked up once here and reused on every bind.
        ll = (LinearLayout) itemView.findViewById(R.id.interviews_joblist_item);
        rl = (RelativeLayout) itemView.findViewById(R.id.interviews_joblist_item_title);
        tv_time = itemView.findViewById(R.id.interviews_joblist_title);
        iv_img = itemView.findViewById(R.id.interviews_joblist_img);
        tv_adders = itemView.findViewById(R.id.interviews_joblist_adderss);
        tv_number = itemView.findViewById(R.id.interviews_joblist_number);
        tv_explain = itemView.findViewById(R.id.interviews_joblist_explain);
        tv_total = itemView.findViewById(R.id.interviews_joblist_total);



    }

    public void initData(AboutFaceItemLists content, Context context, int position, InterviewsJoblistAdapter adapter) {
        // The tick follows getFt() here, but a full slot hides it again further down.
        if (content.getFt()){
            iv_img.setVisibility(View.VISIBLE);
        }else{
            iv_img.setVisibility(View.GONE);
        }
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A slot counts as full when both counts exist and booked >= limit, for example 20
                // of 20. The toast is only a notice: the adapter is told of the tap either way.
                if(content.getAboutFaceItemList().getBespeak_number()!=null && content.getAboutFaceItemList().getInterview_number()!=null
                        && content.getAboutFaceItemList().getBespeak_number() >= content.getAboutFaceItemList().getInterview_number()){
                    Toast.makeText(context,"预约人数已满",Toast.LENGTH_LONG).show();
                }
                adapter.selectedItem(position);
            }
        });
        // Together with tv_number the pair reads as booked over limit, for example "5" and "/20".
        tv_total.setText("/"+content.getAboutFaceItemList().getInterview_number());//预约人数上限
        tv_number.setText(String.valueOf(content.getAboutFaceItemList().getBespeak_number()));//预约人数

        // Start and end times are multiplied by 1000, so they are held in seconds and DateUtils
        // receives milliseconds. The text is two month-day hour:minute stamps joined by a long
        // dash.
        tv_time.setText(DateUtils.formatDate(content.getAboutFaceItemList().getStart_time()*1000,"MM-dd HH:mm")+"——"+DateUtils.formatDate(content.getAboutFaceItemList().getEnd_time()*1000,"MM-dd HH:mm"));//预约时间段

        tv_adders.setText(content.getAboutFaceItemList().getAddress());//地点



        // With no description, tv_explain is cleared.
        if(content.getAboutFaceItemList().getDescription()!=null){
            tv_explain.setText(content.getAboutFaceItemList().getDescription());//有备注时显示备注
        } else {
            tv_explain.setText("");
        }


        // Without both counts, backgrounds follow the selection only. A full slot turns gray and hides
        // the tick even when selected.
        if(content.getAboutFaceItemList().getInterview_number()!=null && content.getAboutFaceItemList().getBespeak_number()!=null) {
            if (content.getAboutFaceItemList().getBespeak_number() >= content.getAboutFaceItemList().getInterview_number()) {
                setItemBg();
                iv_img.setVisibility(View.GONE);
            } else {
                if (content.getFt()) {
                    selectItemBg();
                } else {
                    noSelectItemBg();
                }
            }
        } else if (content.getFt()) {
            selectItemBg();
        } else {
            noSelectItemBg();
        }

    }


    /**
     * Look for a full slot, applied whether or not getFt() is true.
     */
    public void setItemBg(){
        ll.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_dashed_gray);
        rl.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_gray);
    }

    /**
     * Look for a slot that has getFt() true and still has room.
     */
    public void selectItemBg(){
        ll.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_dashed_green);
        rl.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_green);
    }

    /**
     * Look for a slot that has getFt() false and still has room.
     */
    public void noSelectItemBg(){
        ll.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_dashed_greens);
        rl.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_greens);
    }
}
