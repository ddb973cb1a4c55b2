/*
 * RecyclerView view holder for one reply row: the constructor looks up six child views once, and
 * initData copies a ReplyresumelistContent into them each time the row is bound. The logo URL is
 * built by appending the content's logo path to a fixed base and passed with the icon view to
 * MyApplication.setGlide; each time value is multiplied by 1000 into milliseconds before DateUtils
 * formats it.
 */
package com.solnevan.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.replyresumelist.ReplyresumelistContent;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

public class BackMessageItem extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView companyName;
    TextView companyContent;
    TextView companyPosition;
    TextView companyTime1;
    TextView companyTime2;

    public BackMessageItem(View itemView) {
        super(itemView);
        icon= (ImageView) itemView.findViewById(R.id.company_icon);
        // This ID comes from com.example.brirerix.R while the others come from the app's R. If it is
        // missing from the inflated layout, findViewById returns null.
        companyName= (TextView) itemView.findViewById(com.example.brirerix.R.id.company_name);
        companyContent= (TextView) itemView.findViewById(R.id.company_ReplyContent);
        companyPosition= (TextView) itemView.findViewById(R.id.company_position);
        companyTime1= (TextView) itemView.findViewById(R.id.company_Reply_time1);
        companyTime2= (TextView) itemView.findViewById(R.id.company_Reply_time2);
    }

    public void initData(ReplyresumelistContent content,Context context){
        MyApplication.setGlide(context,"https://api.vendor.example/"+content.getCompanyLogo(),icon);
        companyName.setText(content.getCompanyTitle());
        companyPosition.setText(content.getPostTitle());
        companyContent.setText(content.getReplyTitle());
        // A null time leaves that view's current text unchanged. Calling longValue() before
        // multiplying by 1000L keeps the product in long: 1600000000 times 1000 is 1600000000000,
        // beyond int's range.
        if(content.getApplyTime()!=null){
            companyTime1.setText("申请: "+DateUtils.formatDate(content.getApplyTime().longValue()*1000L,"yyyy-MM-dd HH:mm:ss"));
        }
        if(content.getReplyTime()!=null){
            companyTime2.setText("回复: "+DateUtils.formatDate(content.getReplyTime().longValue()*1000L,"yyyy-MM-dd HH:mm:ss"));
        }
    }
}
