/*
 * Binds each staff member in the client-ownership change list through MyCommonAdapter, showing
 * name, post, an avatar loaded by MyApplication.setGlideHead and a selection mark. When a row's
 * ripple completes, the item and its position go to the registered MyOnClick. The adapter never
 * changes the selection itself, so the callback's owner must update getSelect and refresh the
 * list.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 本类的功能:客户列表中，点击头像更换不属于的修改
 */

public class ClientPersonBelongingAdapter extends MyCommonAdapter<StaffListItemContent> {
    public ClientPersonBelongingAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final StaffListItemContent content, final int position) {
        RoundImageView user_headImg = holder.getView(R.id.user_headImg);
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_psot = holder.getView(R.id.user_psot);
        user_name.setText(content.getName());
        user_psot.setText("职位：" + content.getPost_name());
        // The avatar address is built from the company uuid and the staff uuid, giving one PNG per
        // staff member under the company's face folder.
        String url = "http://files.crm-storage.example/" + content.getCompany_uuid() + "/face/" + content.getStaff_uuid() + ".png";
        MyApplication.setGlideHead(mContext, url, user_headImg);
        RippleView item_onclick = holder.getView(R.id.item_onclick);
        item_onclick.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Taps made before setMyOnClick is called are ignored.
                if (myOnClick != null) {
                    myOnClick.myOnClick(content, position);
                }
            }
        });
        ImageView select_img = holder.getView(R.id.select_img);
        // Both branches set the visibility, so recycled rows do not keep the previous item's mark.
        if (content.getSelect()) {
            select_img.setVisibility(View.VISIBLE);
        } else {
            select_img.setVisibility(View.GONE);
        }
    }

    MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public interface MyOnClick {
        void myOnClick(StaffListItemContent contents, int postion);
    }

}
