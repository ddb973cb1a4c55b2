/*
 * Data helper for the logistics channel inventory screen: initViews registers it as the refresh
 * and load-more listener of that screen's XRecyclerView and sets a reload callback on the screen's
 * loading page.
 */
package com.example.jswcrm.bean;

import com.andexert.library.RippleView;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.ui.logistics.LogisticsChannelInventoryActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LogisticsChannelInventoryBean<T extends IHandleMessage> extends BaseDataBean<T> implements XRecyclerView.LoadingListener {
    LogisticsChannelInventoryActivity activity;

    public LogisticsChannelInventoryBean(T iHandlerMsg, MyHandler handler) {
        super(iHandlerMsg, handler);
        // The handler-message target is cast to the concrete activity, so T must be
        // LogisticsChannelInventoryActivity or construction throws ClassCastException.
        activity = (LogisticsChannelInventoryActivity) iHandlerMsg;
    }

    @Override
    public void initViews() {
        activity.mXRecyclerView.setLoadingListener(this);
        activity.mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView item) {
            }
        });

    }

    @Override
    public void initDate() {

    }



    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
