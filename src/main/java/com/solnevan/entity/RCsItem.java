/*
 * Binds one resume summary card from a RcInfo. RecruitCache.isCompany decides two things: whether
 * the name is shown whole or with its second character masked, and whether a tap opens
 * ShowResumeActivity or only shows a no-permission toast. The avatar is loaded by the user id.
 */
package com.solnevan.entity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.personalresume.ShowResumeActivity;
import com.solnevan.cache.RecruitCache;
import com.solnevan.utils.TimeUtils;

public class RCsItem extends RecyclerView.ViewHolder {
    private TextView nameTv;
    private TextView timeTv;
    private TextView zhiweiTv;
    private TextView areaTv;
    private TextView degreeTv;
    private TextView jingyanTv;
    private TextView moneyTv;
    private ImageView imageView;
    View mView;
    public RCsItem(View view) {
        super(view);
        mView=view;
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        timeTv = (TextView) view.findViewById(R.id.date_tv);
        zhiweiTv = (TextView) view.findViewById(R.id.com_tv);
        areaTv = (TextView) view.findViewById(R.id.work_city);
        degreeTv = (TextView) view.findViewById(R.id.work_req);
        jingyanTv = (TextView) view.findViewById(R.id.jingyan);
        moneyTv = (TextView) view.findViewById(R.id.money_tv);
        imageView = (ImageView) view.findViewById(R.id.icon_iv);
    }

    public void initData(RcInfo rcInfo,Context mContext) {
        nameTv.setText(getName(rcInfo.getResumerealname()));
        // resumetime must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise.
        timeTv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(rcInfo.getResumetime())));
        zhiweiTv.setText("期望职位:" + rcInfo.getResumeindustrytype());
        areaTv.setText(rcInfo.getResumelocation());
        degreeTv.setText(rcInfo.getResumedegree());
        jingyanTv.setText(rcInfo.getResumeworkyear());
        moneyTv.setText(rcInfo.getResumesalary());

        MyApplication.setGlide(mContext, "https://api.recruit.example/api/job/resumeavatar/"+rcInfo.getUserid(),imageView);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at click time, so it may differ from the value used to
                // mask the name at bind time.
                if (!RecruitCache.isCompany) {//仅企业用户可查看简历详情
                    Toast.makeText(mContext, "无权限查看简历详情", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, ShowResumeActivity.class);
                    intent.putExtra("TITLE_DATA", "简历详情");
                    // The resume screen receives a title and the user id as a string.
                    intent.putExtra("USERID_DATA", String.valueOf(rcInfo.getUserid()));
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Null or empty names become "". For non-company viewers, a name of two or more characters has
     * only its second character replaced, so "Anna" becomes "A*na". A one-character name is left
     * as is.
     */
    private String getName(String realName) {
        if (realName != null && !realName.equals("")) {
            if (!RecruitCache.isCompany) {
                if (realName.length() >= 2) {
                    StringBuilder stringBuilder = new StringBuilder(realName);
                    stringBuilder.replace(1, 2, "*");
                    realName = stringBuilder.toString();
                }
            }
        } else {
            realName = "";
        }
        return realName;
    }
}
