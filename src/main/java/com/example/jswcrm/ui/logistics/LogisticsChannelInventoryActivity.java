/*
 * Sets up the logistics and channel-inventory screen. It sets the title, puts an icon on the right
 * button and configures a vertical pull-to-refresh list. Finally it builds
 * LogisticsChannelInventoryBean with the activity and mHandler. The list and loading page are
 * public fields, so code that holds this activity can reach them once initAfter has assigned them.
 */
package com.example.jswcrm.ui.logistics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.LogisticsChannelInventoryBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LogisticsChannelInventoryActivity extends BaseActivitys {
    LogisticsChannelInventoryBean bean;
    public LoadingPage mLoadingPage;//缺省页
    public XRecyclerView mXRecyclerView;//列表

    @Override
    public int getLayoutResource() {
        return R.layout.activity_logistics_channel_inventory;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ((TextView) getView(R.id.base_title)).setText("物流及其渠道库存");
        TextView right_button = (TextView) getView(R.id.right_button);
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
        // its minimum size first. Without them the icon would have no area.
        Drawable drawable = getResources().getDrawable(R.drawable.wljqdkc_sys);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        right_button.setCompoundDrawables(null, null, drawable, null);
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the layout manager size the list from its content.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The bean is made last, after both public view fields are assigned, so they are set when
        // it receives the activity.
        bean = new LogisticsChannelInventoryBean(this, mHandler);
    }
}
