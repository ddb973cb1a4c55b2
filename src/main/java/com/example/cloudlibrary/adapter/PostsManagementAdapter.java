/*
 * Binds job positions into rows with edit and delete taps. Edit opens AddPostsActivity with type
 * "zw" in modify mode and the serialized item. Delete forwards the position and item to an
 * optional DeleteItem callback set by the owner. The adapter does not remove the row itself.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.management.PostsManagementContentContent;
import com.example.cloudlibrary.ui.founder.AddPostsActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PostsManagementAdapter extends MyCommonAdapter<PostsManagementContentContent> {
    public PostsManagementAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, PostsManagementContentContent postsManagementContentContent, int position) {
        TextView textView = holder.getView(R.id.post_name);
        RippleView rv_edit = holder.getView(R.id.rv_edit);
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(mContext, AddPostsActivity.class);
                Bundle bundle = new Bundle();
                // "zw" marks the content as a PostsManagementContentContent for the shared
                // AddPostsActivity.
                bundle.putString("type", "zw");
                bundle.putString("operation", "modify");
                bundle.putSerializable("content", postsManagementContentContent);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        RippleView rv_delete = holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Nothing happens without a callback; position is the value captured when the row
                // was bound.
                if (deleteItem != null) {
                    deleteItem.myDelete(position, postsManagementContentContent);
                }
            }
        });
        textView.setText(postsManagementContentContent.getName());

    }


    public DeleteItem deleteItem;

    public DeleteItem getDeleteItem() {
        return deleteItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        void myDelete(int position, PostsManagementContentContent postsManagementContentContent);
    }
}
