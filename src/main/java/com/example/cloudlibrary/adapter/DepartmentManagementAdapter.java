/*
 * Binds department entries to list rows, showing each name and wiring three actions per row. The
 * edit ripple opens AddPostsActivity in modify mode with the entry attached. Delete taps and name
 * taps go to optional listeners that the owning screen sets through setDeleteItem and
 * setMyOnClickItem. The listener fields are read when a tap happens rather than when the row is
 * bound, so setting them after binding still takes effect.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.ui.founder.AddPostsActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DepartmentManagementAdapter extends MyCommonAdapter<DepartmentItem> {

    /**
     * Optional; while it is null, delete taps on a row do nothing.
     */
    public DeleteItem deleteItem;
    public MyOnClickItem myOnClickItem;
    public DepartmentManagementAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final DepartmentItem departmentItem, final int position) {
        final TextView textView = holder.getView(R.id.post_name);
        RippleView rv_edit = holder.getView(R.id.rv_edit);
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // These extras tell AddPostsActivity to edit a department rather than add one. The
                // item travels as a Serializable, so DepartmentItem must implement Serializable
                // for this putSerializable call to compile.
                Intent intent = new Intent(mContext, AddPostsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "department");
                bundle.putString("operation", "modify");
                bundle.putSerializable("content", departmentItem);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        RippleView rv_delete = holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // position is the adapter index captured when this row was bound, and it is passed
                // along with the entry itself.
                if (deleteItem != null) {
                    deleteItem.myDelete(position, departmentItem);
                }
            }
        });
        textView.setText(departmentItem.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means taps on the name are ignored.
                if (myOnClickItem != null) {
                    myOnClickItem.myClickItem(position, departmentItem);
                }
            }
        });
    }

    public DeleteItem getDeleteItem() {
        return deleteItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public void setMyOnClickItem(MyOnClickItem myOnClickItem) {
        this.myOnClickItem = myOnClickItem;
    }

    public interface DeleteItem {
        void myDelete(int position, DepartmentItem departmentItem);
    }
    public interface MyOnClickItem {
        void myClickItem(int position ,DepartmentItem departmentItem);
    }

}
