/*
 * Base screen that shows a RecyclerView under a LoadingPage. initView finds both views, installs
 * the layout manager and adapter that the subclass supplies, and sends the loading page's retry
 * callback to requestData behind a progress dialog.
 */
package com.example.oa.frame.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;

public abstract class HRecyclerActivity extends InitViewActivity implements LoadingPage.OnLoadReapplication {

    protected RecyclerView rvContent;
    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected LoadingPage loading;

    @Override
    protected void initParams(ViewParams viewParams) {
        viewParams.contentId = R.layout.fram_activity_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        loading = (LoadingPage) findViewById(R.id.loading);
        loading.setOnLoadReapplication(this);
        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        // getLayoutManager runs before getAdapter, so an override must not rely on the adapter
        // field being set yet.
        layoutManager=getLayoutManager();
        rvContent.setLayoutManager(layoutManager);
        adapter = getAdapter();
        rvContent.setAdapter(adapter);
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    protected void requestData() {

    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void loadReapplication(RippleView rv) {
        // The dialog is shown before requestData, whose default body is empty; a subclass
        // overrides requestData to issue the reload.
        showDialog("数据获取中...");
        requestData();
    }
}
