/*
 * Base screen built on an XRecyclerView with pull-to-refresh. initView makes this activity both
 * the LoadingPage retry callback and the list's loading listener, so a pull-down refresh and a
 * retry tap both end in the subclass's requestData. Load-more is switched off, which is why
 * onLoadMore stays empty.
 */
package com.example.oa.frame.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class HXRecyclerActivity extends InitViewActivity implements XRecyclerView.LoadingListener, LoadingPage.OnLoadReapplication {

    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected LoadingPage loading;
    protected XRecyclerView rvContent;

    @Override
    protected void initParams(ViewParams viewParams) {
        viewParams.contentId = R.layout.fram_activity_xrecycler;
    }

    @Override
    protected void initView() {
        super.initView();
        loading = (LoadingPage) findViewById(R.id.loading);
        loading.setOnLoadReapplication(this);
        rvContent = (XRecyclerView) findViewById(R.id.rvContent);
        // Takes the layout manager from the overridable getLyaoutmanager, which by default builds
        // a vertical LinearLayoutManager with auto-measure turned on.
        layoutManager=getLyaoutmanager();
        rvContent.setLayoutManager(layoutManager);
        rvContent.setHasFixedSize(true);
        rvContent.setRefreshProgressStyle(22);
        rvContent.setArrowImageView(R.drawable.iconfont_downgrey);
        rvContent.setLoadingListener(this);
        // With load-more disabled the list only raises onRefresh; enabling it would reach the
        // empty onLoadMore instead of requestData.
        rvContent.setLoadingMoreEnabled(false);
        adapter = getAdapter();
        rvContent.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager getLyaoutmanager() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    protected abstract void requestData();

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadReapplication(RippleView rippleView) {
        // The retry path shows a progress dialog before requesting, while the pull-to-refresh path
        // in onRefresh does not.
        showDialog("数据获取中...");
        requestData();
    }
}
