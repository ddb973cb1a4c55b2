/*
 * Binds posts into rows with three tap targets: edit, delete and select. Edit opens
 * AddPostsActivity with type "gw" in modify mode and the item serialized. Delete goes to
 * DeleteItem and select goes to MyOnClickItem. Each callback is optional and set by the owner, and
 * a tap with no callback set does nothing.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.cloudlibrary.ui.founder.AddPostsActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 岗位管理页面
 */
public class PostManagementAdapter extends MyCommonAdapter<PostListItem> {
    public PostManagementAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, PostListItem postsManagementContentContent, int position) {
        TextView textView = holder.getView(R.id.post_name);
        RippleView rv_edit = holder.getView(R.id.rv_edit);
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(mContext, AddPostsActivity.class);
                Bundle bundle = new Bundle();
                // AddPostsActivity is shared with the organization and job adapters, and the "gw"
                // type tells it which kind of record the serialized content is.
                bundle.putString("type", "gw");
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
                if (deleteItem != null) {
                    deleteItem.myDelete(position, postsManagementContentContent);
                }
            }
        });
        textView.setText(postsManagementContentContent.getName());

        // Selection is a separate tap target from edit and delete, so choosing a post does not
        // open the editor.
        RippleView select_post = holder.getView(R.id.select_post);
        select_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (myOnClickItem != null) {
                    myOnClickItem.myClickItem(position,postsManagementContentContent);
                }
            }
        });
    }


    public DeleteItem deleteItem;

    public DeleteItem getDeleteItem() {
        return deleteItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        void myDelete(int position, PostListItem postsManagementContentContent);
    }

    /**
     * Receives both the position and the item, so the owner need not look the item up again.
     */
    public MyOnClickItem myOnClickItem;

    public MyOnClickItem getMyOnClickItem() {
        return myOnClickItem;
    }

    public void setMyOnClickItem(MyOnClickItem myOnClickItem) {
        this.myOnClickItem = myOnClickItem;
    }

    public interface MyOnClickItem {
        void myClickItem(int position, PostListItem postsManagementContentContent);
    }


}
