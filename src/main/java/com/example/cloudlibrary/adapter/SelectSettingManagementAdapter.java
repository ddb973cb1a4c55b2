package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.cloudlibrary.R;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 选择子账号adapter
 */

public class SelectSettingManagementAdapter extends MyCommonAdapter<StaffListItemContent> {


    public SelectSettingManagementAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, StaffListItemContent content, int position) {
        RoundImageView user_headImg = holder.getView(R.id.user_headImg);//头像
        TextView user_name = holder.getView(R.id.user_name);//名字
        TextView user_psot = holder.getView(R.id.user_psot);//职位
        ImageView select_img = holder.getView(R.id.select_img);
        // Both branches set visibility so a recycled row never keeps the previous row's check
        // mark.
        if(content.getSelect()){
            select_img.setVisibility(View.VISIBLE);
        }else{
            select_img.setVisibility(View.GONE);
        }

        // The row's company and staff ids are checked before the URL is built. If either is
        // null, the avatar comes from HttpUrl.ForumDetailedHead plus the UserInformation uid.
        if (content.getCompany_uuid() != null && content.getStaff_uuid() != null) {
            // The path is company uuid, then "/face/", then staff uuid plus ".png". For example,
            // company c1 and staff s1 give ".../c1/face/s1.png". Both ids come from the row's
            // content.
            String urls = "http://files.example/" + content.getCompany_uuid() + "/face/" + content.getStaff_uuid() + ".png";
            GlideHelper.getInstance().bindImageNoCach(user_headImg, urls);
        } else {
            GlideHelper.getInstance().bindImageNoCach(user_headImg, HttpUrl.ForumDetailedHead + UserInformation.getInstance().getUserInformationContent().getUid());
        }
        user_name.setText(content.getName());
        // The department and post are joined by one space. A missing value is shown as the text
        // "null".
        user_psot.setText("职位：" + content.getDepartment_name() + " " + content.getPost_name());
    }

}
