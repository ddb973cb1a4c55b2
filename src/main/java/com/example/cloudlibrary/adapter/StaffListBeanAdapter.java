/*
 * Binds each staff entry to a row layout that shows the name, a prefixed post label and a face
 * image loaded from a URL built from the company and staff UUIDs. Three ripple targets on the row
 * (the whole item, edit and delete) each forward to an optional callback. Callers register those
 * callbacks through the three setters. Each field is checked for null only when a ripple finishes,
 * so an unset callback makes that tap do nothing. Every callback receives the bound item and the
 * position it was bound at.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.MyApplication;
import com.example.cloudlibrary.R;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StaffListBeanAdapter extends MyCommonAdapter<StaffListItemContent>{
    public StaffListBeanAdapter(Context context , int layoutId) {
        super(context, layoutId);
    }
    /**
     * These fields are read when a ripple completes, not at bind time, so a listener set after
     * rows are bound still takes effect for those rows.
     */
    public MyOnClickItem myOnClickItem;
    public MyDeleteItem myDeleteItem;
    public MyEditorialItem myEditorialItem;
    @Override
    protected void convert(ViewHolder holder, final StaffListItemContent staffListItemContent, final int position) {
        RoundImageView user_headImg = (RoundImageView)holder.getView(R.id.user_headImg);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        TextView user_psot = (TextView)holder.getView(R.id.user_psot);
        user_name.setText(staffListItemContent.getName());
        user_psot.setText("职位："+staffListItemContent.getPost_name());
        // The image path is base + company uuid + "/face/" + staff uuid + ".png". Java string
        // concatenation turns a null uuid into the text "null" inside the path.
        String imgUrl = "http://images.example/"+
                staffListItemContent.getCompany_uuid()+"/face/"+ staffListItemContent.getStaff_uuid()+".png";
        MyApplication.setGlideHead(mContext,imgUrl,user_headImg);
        RippleView item_onclick = (RippleView)holder.getView(R.id.item_onclick);
        // The callback runs only after the ripple animation completes, not at the moment of touch.
        item_onclick.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (myOnClickItem != null){
                    // position is the value captured at bind time. If items move without a rebind,
                    // it can differ from the item's current index.
                    myOnClickItem.myOnCLick(staffListItemContent,position);
                }
            }
        });
        RippleView rv_edit = (RippleView)holder.getView(R.id.rv_edit);
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (myEditorialItem != null){
                    myEditorialItem.myEdit(staffListItemContent,position);
                }
            }
        });
        RippleView rv_delete = (RippleView)holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (myDeleteItem != null){
                    myDeleteItem.myDelete(staffListItemContent,position);
                }
            }
        });
    }
    public interface MyOnClickItem{
        void myOnCLick(StaffListItemContent staffListItemContent, int position);
    }
    public void setMyOnClickItem(MyOnClickItem myOnClickItem){
        this.myOnClickItem = myOnClickItem;
    }
    public interface MyDeleteItem{
        void myDelete(StaffListItemContent staffListItemContent,int position);
    }
    public void setMyDeleteItem(MyDeleteItem myDeleteItem){
        this.myDeleteItem = myDeleteItem;
    }
    public interface MyEditorialItem{
        void myEdit(StaffListItemContent staffListItemContent,int position);
    }
    public void setMyEditorialItem(MyEditorialItem myEditorialItem){
        this.myEditorialItem = myEditorialItem;
    }
}
