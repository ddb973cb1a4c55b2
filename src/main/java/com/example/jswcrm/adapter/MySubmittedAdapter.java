/*
 * Lists submitted approval flows, each row showing the submitter's avatar and name, a title, the
 * creation date and an audit status marked by icon, colour and text. setArrayList replaces the
 * adapter's items with a copy of the given ones and clear empties them; each bind fills a row
 * through MyViewHolder.initData. Tapping a row starts ContractAuditActivity for a result with
 * request code 101. It passes the flow uuid, the adapter's type and the row's audit status.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.GetUserAvatar;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.flowInstance.FlowInstanceContent;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.ContractAuditActivity;

import java.util.ArrayList;

public class MySubmittedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<FlowInstanceContent> arrayList = new ArrayList<>();
    Activity activity;
    /**
     * Passed unchanged as the "type" extra to ContractAuditActivity.
     */
    String type;
    String style;

    public MySubmittedAdapter(Activity activity,String type,String style) {
        this.activity = activity;
        this.type=type;
        this.style=style;
    }

    public ArrayList<FlowInstanceContent> getArrayList() {
        return arrayList;
    }

    /**
     * Clears, then copies the items into the adapter's own list, so this replaces rather than
     * appends and later edits to the caller's list do not change the rows.
     */
    public void setArrayList(ArrayList<FlowInstanceContent> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving an empty view.
     */
    public void clear(){
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_submitted_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Rows are created only as MyViewHolder, so the cast holds.
        myViewHolder.initData(arrayList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        TextView my_submitted_date;//添加日期
        LinearLayout my_submitted_ll;
        ImageView my_submitted_img;//图标
        TextView my_submitted_title;//标题
        TextView my_submitted_content;//合同内容
        TextView my_submitted_status;
        TextView my_submitted_name;//名字
        RoundImageView my_submitted_headImg;//头像图片

        public MyViewHolder(View itemView) {
            super(itemView);

            item = (RippleView) itemView;
            my_submitted_img = itemView.findViewById(R.id.my_submitted_img);
            my_submitted_title = itemView.findViewById(R.id.my_submitted_title);
            my_submitted_content = itemView.findViewById(R.id.my_submitted_content);
            my_submitted_date = itemView.findViewById(R.id.my_submitted_date);
            my_submitted_ll = itemView.findViewById(R.id.my_submitted_ll);
            my_submitted_status = itemView.findViewById(R.id.my_submitted_status);
            my_submitted_name = itemView.findViewById(R.id.my_submitted_name);
            my_submitted_headImg = itemView.findViewById(R.id.my_submitted_headImg);
        }

        public void initData(final FlowInstanceContent content, int position) {
            //显示头像
            GetUserAvatar.getUserHeadUrl("",content.getStaff(),  activity, false, new GetUserAvatar.UserAvatarUrl() {//显示头像
                @Override
                public void getUserAvatarUrl(String url) {
                    GlideHelper.getInstance().bindImage(my_submitted_headImg, url);
                    my_submitted_headImg.setVisibility(View.VISIBLE);
                }
            });
             my_submitted_name.setText(content.getName());
            my_submitted_name.setVisibility(View.VISIBLE);
            // The content line is always hidden in this list; only name, title, date and status
            // are shown.
            my_submitted_content.setVisibility(View.GONE);

            my_submitted_title.setText(content.getTitle());
            // The creation time is turned into display text by TimeUtil.
            my_submitted_date.setText(TimeUtil.getInstance().getDateToString(content.getCreateTime()));

            // Only InAudit, Audited and Reject are handled; any other status leaves the icon,
            // background and text from whatever row this holder showed before, and getAuditStatus
            // must not be null.
            if (content.getAuditStatus().equals("InAudit")) {
                my_submitted_img.setImageResource(R.drawable.xx_spz);
                my_submitted_ll.setBackgroundResource(R.drawable.my_submitted_yellow);
                my_submitted_status.setText("审批中");
            } else if (content.getAuditStatus().equals("Audited")) {
                my_submitted_img.setImageResource(R.drawable.xx_end);
                my_submitted_ll.setBackgroundResource(R.drawable.my_submitted_green);
                my_submitted_status.setText("已结束");
            } else if (content.getAuditStatus().equals("Reject")) {
                my_submitted_img.setImageResource(R.drawable.xx_ybh);
                my_submitted_ll.setBackgroundResource(R.drawable.my_submitted_red);
                my_submitted_status.setText("已驳回");
            }
            // Reset on every bind so the tap sends this row's uuid and status.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    //合同审计
                    Intent intent = new Intent(activity, ContractAuditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fiuuid", content.getUuid());
                    bundle.putString("type", type);
                    bundle.putString("status", content.getAuditStatus());
                    intent.putExtras(bundle);
                    // Request code 101 lets the hosting activity recognise this return in its
                    // result handling.
                    activity.startActivityForResult(intent, 101);

                }
            });
        }
    }


}
