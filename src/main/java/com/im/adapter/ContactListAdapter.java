/*
 * Binds ContactItem rows into a RecyclerView list. A row that holds a department shows the
 * department name with a fixed group icon. A row that holds a user shows the user's name with the
 * user's header picture. Taps on a row go to the single ContactListItem listener set through
 * setContactListItem, with the row position and item.
 */
package com.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.MyApplication;
import com.example.cloudlibrary.R;
import com.example.control_library.Iamgshape.RoundImageView;
import com.im.bean.ContactItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 联系人列表适配器
 */

public class ContactListAdapter extends MyCommonAdapter<ContactItem> {
    /**
     * Optional click receiver; while it is null, taps on rows are ignored.
     */
    ContactListItem contactListItem;

    public ContactListAdapter(Context context, int layoutId){
        super(context,layoutId);
    }
    @Override
    protected void convert(ViewHolder holder, ContactItem contactItem, final int position) {
        RippleView rv_item = holder.getView(R.id.rv_item);
        RoundImageView headImg = holder.getView(R.id.head_img);
        TextView user_name = holder.getView(R.id.user_name);
        // The listener captures the position and item given at bind time, and the row reports
        // those when it is tapped.
        rv_item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if(contactListItem!=null){
                    contactListItem.myOnClick(position,contactItem);
                }
            }
        });
        // A department takes precedence when both are set; when neither is set, the name and image
        // are not touched in this bind.
        if(contactItem.getDepartmentInfo()!=null){
            user_name.setText(contactItem.getDepartmentInfo().getName());
            MyApplication.setGlide(mContext, R.drawable.zu,headImg);
        }else if(contactItem.getUserInfo()!=null){
            user_name.setText(contactItem.getUserInfo().getName());
            MyApplication.setGetCache(contactItem.getUserInfo().getHeader_pic(), headImg, R.drawable.touxiang);
        }
        TextView contact_num = holder.getView(R.id.contact_num);
        // The count label is hidden first, so a recycled row never keeps a label from an earlier
        // bind.
        contact_num.setVisibility(View.GONE);
        if(position == getDatas().size()){
            contact_num.setVisibility(View.VISIBLE);
            contact_num.setText("一共"+position+"条数据");
        }
    }

    public void setContactListItem(ContactListItem contactListItem) {
        this.contactListItem = contactListItem;
    }

    /**
     * Implemented by ContactListFragment, which turns a department tap into a new page and a user
     * tap into the details screen.
     */
    public interface ContactListItem{
          void myOnClick(int position,ContactItem contactItem);
    }
}
