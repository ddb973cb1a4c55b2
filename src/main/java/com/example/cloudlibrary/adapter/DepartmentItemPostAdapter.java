/*
 * Fills one editable department and post row per DepartmentItemPostItem in convert. Each row shows
 * the department, post and post code names, using empty text when a nested object or name is
 * missing. Each row also offers a choice between automatic and manual post coding: automatic hides
 * the post-code control, and manual shows it. Taps on the department, post, post code or delete
 * control only forward the row position to the matching listener, set through the setters. With no
 * listener set, the tap is ignored. Choosing automatic or manual writes the choice straight into
 * the data, so no redraw is needed.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.DepartmentItemPostItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DepartmentItemPostAdapter extends MyCommonAdapter<DepartmentItemPostItem> {
    public DepartmentItemPostAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public DeleteItem deleteItem;
    public SelectPostCode postCode;

    /**
     * These fields are shared by every row and overwritten on each convert call, so after binding
     * they point at the last bound row's views.
     */
    ImageView select_img1, select_img2;
    RippleView rv_code;

    @Override
    protected void convert(ViewHolder holder, final DepartmentItemPostItem departmentItemPostItem, final int position) {
        RippleView rv_department = (RippleView) holder.getView(R.id.rv_department);
        RippleView rv_post = (RippleView) holder.getView(R.id.rv_post);
        LinearLayout select_zd = (LinearLayout) holder.getView(R.id.select_zd);
        LinearLayout select_yy = (LinearLayout) holder.getView(R.id.select_yy);
        select_img2 = (ImageView) holder.getView(R.id.select_img2);
        select_img1 = (ImageView) holder.getView(R.id.select_img1);
        rv_code = (RippleView) holder.getView(R.id.rv_post_code);
        // the click listeners must update this row's views, not the last bound row's
        final ImageView itemImg1 = select_img1;
        final ImageView itemImg2 = select_img2;
        final RippleView itemCode = rv_code;

        // isAutomatic decides which of the two images gets dzxx_zdz_mr; the other gets dzxx_zdz.
        // The post-code control is visible only in manual mode.
        if (departmentItemPostItem.isAutomatic()) {
            select_img1.setImageResource(R.drawable.dzxx_zdz_mr);
            select_img2.setImageResource(R.drawable.dzxx_zdz);
            rv_code.setVisibility(View.GONE);
        } else {
            select_img1.setImageResource(R.drawable.dzxx_zdz);
            select_img2.setImageResource(R.drawable.dzxx_zdz_mr);
            rv_code.setVisibility(View.VISIBLE);
        }
        rv_code.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (postCode != null) {
                    postCode.myCode(position);
                }
            }
        });
        // Automatic choice: writes type "1" on the bound item and sets automatic to true on the
        // item at this position in the adapter's data, so a later rebind draws the same state. It
        // also updates this row's views at once.
        select_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemImg1.setImageResource(R.drawable.dzxx_zdz_mr);
                itemImg2.setImageResource(R.drawable.dzxx_zdz);
                departmentItemPostItem.setType("1");
                itemCode.setVisibility(View.GONE);
                getDatas().get(position).setAutomatic(true);
            }
        });
        // Manual choice mirrors the automatic one, with type "2", automatic set to false and the
        // post-code control shown.
        select_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemImg1.setImageResource(R.drawable.dzxx_zdz);
                itemImg2.setImageResource(R.drawable.dzxx_zdz_mr);
                departmentItemPostItem.setType("2");
                itemCode.setVisibility(View.VISIBLE);
                getDatas().get(position).setAutomatic(false);
            }
        });
        // Both the nested office and its name are checked, so a missing office or a null name
        // gives empty text instead of an exception.
        if (departmentItemPostItem.getOffice() != null && departmentItemPostItem.getOffice().getName() != null) {
            holder.setText(R.id.tv_department_name, departmentItemPostItem.getOffice().getName());
        } else {
            holder.setText(R.id.tv_department_name, "");
        }
        if (departmentItemPostItem.getPost() != null && departmentItemPostItem.getPost().getName() != null) {
            holder.setText(R.id.tv_post_name, departmentItemPostItem.getPost().getName());
        } else {
            holder.setText(R.id.tv_post_name, "");
        }
        TextView tv_post_code = (TextView) holder.getView(R.id.tv_post_code);
        if (departmentItemPostItem.getPostNo() != null && departmentItemPostItem.getPostNo().getPost_code() != null) {
            tv_post_code.setText(departmentItemPostItem.getPostNo().getPost_code());
        } else {
            tv_post_code.setText("");
        }
        // Listeners receive the position captured at this bind. After rows are removed, the owner
        // must refresh the adapter so later taps report current positions.
        rv_department.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (departmentItem != null) {
                    departmentItem.myOnClickItem(position);
                }
            }
        });
        rv_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (postItem != null) {
                    postItem.myOnClickItem(position);
                }
            }
        });
        RippleView rv_delete = (RippleView) holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (deleteItem != null) {
                    deleteItem.myDelete(position);
                }
            }
        });
    }

    /**
     * Receives the position of the row whose delete control was tapped. Removing the item is left
     * to the implementer.
     */
    public interface DeleteItem {
        void myDelete(int position);
    }

    SelectDepartmentItem departmentItem;
    SelectPostItem postItem;

    public void setDepartmentItem(SelectDepartmentItem departmentItem) {
        this.departmentItem = departmentItem;
    }

    public void setPostItem(SelectPostItem postItem) {
        this.postItem = postItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface SelectDepartmentItem {
        void myOnClickItem(int position);
    }

    public interface SelectPostItem {
        void myOnClickItem(int position);
    }

    public void setPostCode(SelectPostCode postCode) {
        this.postCode = postCode;
    }

    /**
     * Receives the row position when the post-code control is tapped. That control is visible only
     * in manual mode.
     */
    public interface SelectPostCode {
        void myCode(int position);
    }

}
