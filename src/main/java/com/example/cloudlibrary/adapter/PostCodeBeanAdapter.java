/*
 * Binds post codes into rows whose RippleView tap reports only the row position to a
 * SelectPostCode callback. The owner sets the callback with setPostCode and looks up the chosen
 * PostCodeItem itself.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.postType.PostCodeItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PostCodeBeanAdapter extends MyCommonAdapter<PostCodeItem> {
    SelectPostCode postCode;

    public PostCodeBeanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    protected void convert(ViewHolder holder, PostCodeItem postCodeItem, int position) {
        holder.setText(R.id.code_title,postCodeItem.getPost_code());
        RippleView rippleView = holder.getView(R.id.rv_code);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (postCode != null) {
                    // Only the index is passed, so the owner must read the item from the same list
                    // the adapter was given.
                    postCode.myCode(position);
                }
            }
        });
    }

    public void setPostCode(SelectPostCode postCode) {
        this.postCode = postCode;
    }

    public interface SelectPostCode {
        void myCode(int position);
    }
}
