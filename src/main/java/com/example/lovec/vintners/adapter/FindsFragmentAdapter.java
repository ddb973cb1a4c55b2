/*
 * Binds each FindItemContents into a row built from the layout id given to the constructor. It
 * loads the icon through MyApplication.setGlide and fills the title and description text; storing
 * the items and recycling the rows are handled by MyCommonAdapter.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.base_library.BaseAdapter.MyCommonAdapter;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.method.FindItemContents;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FindsFragmentAdapter extends MyCommonAdapter<FindItemContents> {


    public FindsFragmentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, FindItemContents findItemContents, int position) {
        // The layout passed to the constructor must define finds_img, finds_title and
        // finds_explain for these lookups to find views.
        RoundImageView roundImageView = holder.getView(R.id.finds_img);

        MyApplication.setGlide(this.mContext,findItemContents.getIcon(),roundImageView);

        TextView finds_title = holder.getView(R.id.finds_title);
        finds_title.setText(findItemContents.getTitle());
        TextView finds_explain = holder.getView(R.id.finds_explain);
        finds_explain.setText(findItemContents.getDescribe());
    }


}
