/*
 * Binds organization posts into rows that show the department and post name, the headcount, and
 * edit and delete buttons. Edit opens AddPostsActivity with type "organization" in modify mode.
 * Delete hands the row to the DeleteItem callback, which the owner sets through setDeleteItem. The
 * adapter never removes rows itself, so the owner must update the data after deleting.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.organization.OrganizationItem;
import com.example.cloudlibrary.ui.founder.AddPostsActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OrganizationManagementAdapter extends MyCommonAdapter<OrganizationItem> {

    public OrganizationManagementAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, OrganizationItem organizationItem, int position) {
        TextView post_name = holder.getView(R.id.post_name);
        TextView post_num = holder.getView(R.id.post_num);
        RippleView rv_edit = holder.getView(R.id.rv_edit);
        // RippleView's complete callback fires after the ripple animation ends, so the screen
        // opens only after the touch feedback has played.
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(mContext, AddPostsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "organization");
                bundle.putString("operation", "modify");
                // The item goes to AddPostsActivity as a Serializable, so OrganizationItem must
                // stay serializable.
                bundle.putSerializable("content", organizationItem);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


        RippleView rv_delete = holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Until setDeleteItem is called, a delete tap does nothing; position is the value
                // captured at bind time.
                if (deleteItem != null) {
                    deleteItem.myDelete(position, organizationItem);
                }
            }
        });
        // Joins department and post with a hyphen; for example, department "Sales" and post "Lead"
        // give "Sales-Lead".
        post_name.setText(organizationItem.getDepartment_name() + "-" + organizationItem.getPost_name());
        post_num.setText("编制人数：" + String.valueOf(organizationItem.getNumber()));
    }


    public DeleteItem deleteItem;

    public DeleteItem getDeleteItem() {
        return deleteItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        void myDelete(int position, OrganizationItem organizationItem);
    }

}
