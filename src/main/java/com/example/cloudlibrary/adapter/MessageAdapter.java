/*
 * Draws a fixed menu of five message categories, each with an icon and a title. Only the first two
 * rows can show a count badge. The counts come from the constructor, and no method here changes
 * them afterwards, so the badges reflect the values given at construction.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int number;
    int notMessage;
    Activity activity;

    /**
     * number feeds the second row's badge and notMessage feeds the first row's, which is the
     * reverse of the argument order.
     */
    public MessageAdapter(int number, int notMessage,Activity activity) {
        this.number = number;
        this.activity = activity;
        this.notMessage = notMessage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(position);
    }

    @Override
    public int getItemCount() {
        // There are always five rows, matching the branches in initData for positions 0 to 4.
        return 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        RoundImageView message_img;
        TextView message_number;
        TextView message_title;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated root of message_item must be a RippleView, or this cast throws.
            item = (RippleView) itemView ;
            message_img = itemView.findViewById(R.id.message_img);
            message_number = itemView.findViewById(R.id.message_number);
            message_title = itemView.findViewById(R.id.message_title);
        }
        public void initData(int beforPosition) {
            // Shifting by one maps adapter positions 0 to 4 onto -1 to 3. -1 is the row using
            // notMessage, 0 is the row using number, and 1 to 3 never show a badge.
            int postion = beforPosition - 1;
            if (-1 == postion){
                // A count of zero or less hides the badge. Visibility is set in both branches, so
                // a recycled view cannot keep an old badge.
                if (notMessage > 0) {
                    message_number.setText(String.valueOf(notMessage));
                    message_number.setVisibility(View.VISIBLE);
                }else {
                    message_number.setVisibility(View.GONE);
                }
                MyApplication.setGlide(activity,R.drawable.xx_xx,message_img);
                message_title.setText("通知消息");
            }else if (0 == postion) {
                if (number > 0) {
                    message_number.setText(String.valueOf(number));
                    message_number.setVisibility(View.VISIBLE);
                } else {
                    message_number.setVisibility(View.GONE);
                }
                MyApplication.setGlide(activity,R.drawable.wcldgz,message_img);
                message_title.setText("未处理的工作");
            } else {
                message_number.setVisibility(View.GONE);
                if (1 == postion) {
                    MyApplication.setGlide(activity,R.drawable.gzgh,message_img);
                    message_title.setText("工作规划");
                } else if (2 == postion) {
                    MyApplication.setGlide(activity,R.drawable.fydztx,message_img);
                    message_title.setText("费用到账提醒");
                }else if (3 == postion){
                    MyApplication.setGlide(activity,R.drawable.tl,message_img);

                    message_title.setText("讨论");
                }
            }
        }
    }
}
