/*
 * Binds post types into rows with edit, delete and select taps. Edit opens AddPostsTypeActivity
 * with type "modify" and the item serialized. Delete and select go to the optional DeleteItem and
 * myOnClickItem callbacks, which the owner sets. With a callback missing, its tap is ignored.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.postType.PostTypeContentContent;
import com.example.cloudlibrary.ui.founder.AddPostsTypeActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PostTypeListAdapter extends MyCommonAdapter<PostTypeContentContent> {
    public PostTypeListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public DeleteItem deleteItem;

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        public void myDelete(int position, PostTypeContentContent contentContent);
    }


    @Override
    protected void convert(ViewHolder holder, PostTypeContentContent contentContent, int position) {
        TextView textView = holder.getView(R.id.post_name);
        RippleView rv_edit = holder.getView(R.id.rv_edit);
        rv_edit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Unlike the post adapters, this screen is told the mode through the "type" key
                // itself and takes no "operation" key.
                Intent intent = new Intent(mContext, AddPostsTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "modify");
                bundle.putSerializable("content", contentContent);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        RippleView rv_delete = holder.getView(R.id.rv_delete);
        rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (deleteItem != null) {
                    deleteItem.myDelete(position - 1, contentContent);
                }
            }
        });
        textView.setText(contentContent.getName());

        RippleView select_post = holder.getView(R.id.select_post);
        select_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (myOnClickItem != null) {
                    // Passes the bound position and the item to the select callback.
                    myOnClickItem.myOnClick(position, contentContent);
                }
            }
        });
    }

    public myOnClickItem myOnClickItem;

    public void setMyOnClickItem(myOnClickItem myOnClickItem) {
        this.myOnClickItem = myOnClickItem;
    }

    public interface myOnClickItem {
        public void myOnClick(int position, PostTypeContentContent contentContent);
    }
}
