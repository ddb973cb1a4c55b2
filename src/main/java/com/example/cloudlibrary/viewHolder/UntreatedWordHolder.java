/*
 * Binds one pending-work notice. The server's type string is mapped to the mode name the audit
 * screen receives. A finished notice shows a check mark and a grey title; an open one shows its
 * creation date and a black title. Tapping opens ContractAuditActivity for a result, passing the
 * target id and that mode.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.activities.UntreatedContentContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.ui.ContractAuditActivity;

public class UntreatedWordHolder extends RecyclerView.ViewHolder {
    private int clickType;
    String type;
    RippleView item;
    ImageView message_type_img;
    TextView message_type_title,message_type_date;
    public UntreatedWordHolder(View itemView, int type) {
        super(itemView);
        this.clickType = type;
        // The row's root view is itself the RippleView that receives taps, so the layout root must
        // be a RippleView.
        item = (RippleView) itemView;
        message_type_img = (ImageView)itemView.findViewById(R.id.message_type_img);
        message_type_title =(TextView)itemView.findViewById(R.id.message_type_title);
        message_type_date= (TextView) itemView.findViewById(R.id.message_type_date);
    }

    public void initData(final UntreatedContentContent notice, int position, final Activity activity){
        // The mapping is PROCESS_AUDIT to "check" and PROCESS_OF_CC to "cc". Every other value,
        // PROCESS_TO_REJECT included, becomes "mine".
        if (notice.getType().equals("PROCESS_AUDIT")){
            type="check";
        }else if (notice.getType().equals("PROCESS_OF_CC")){
            type="cc";
        }else if (notice.getType().equals("PROCESS_TO_REJECT")){
            type="mine";
        }else{
            type="mine";
        }
        MyApplication.setGlide(activity,R.drawable.htsp_ddcl,message_type_img);
        message_type_title.setText(notice.getTitle());
        // Done is a Boolean, and null counts as not done.
        if (notice.getDone()!=null&&notice.getDone()==true){
            message_type_date.setText("√");
            message_type_title.setTextColor(Color.parseColor("#666666"));
        }else{
            message_type_date.setText(TimeUtil.getInstance().getDateToStringNoHM(notice.getCreatedTime()));
            message_type_title.setTextColor(Color.parseColor("#000000"));
        }

        item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, ContractAuditActivity.class);
                Bundle bundle = new Bundle();
                // When the target id is missing, the text after the first '=' in the url is used
                // and saved on the notice, so later taps skip parsing. For example, "x?id=abc"
                // gives "abc". The url must contain at least one '='.
                if (notice.getTargetId()==null){
                    String[] uuid = notice.getUrl().split("=");
                    notice.setTargetId(uuid[1]);
                }
                bundle.putString("fiuuid",notice.getTargetId());
                bundle.putString("type",type);
                intent.putExtras(bundle);
                // Request code 101 lets the hosting activity recognise the result of this screen.
                activity.startActivityForResult(intent, 101);
            }
        });
    }
}
