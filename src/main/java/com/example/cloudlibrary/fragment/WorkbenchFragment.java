/*
 * Sets up a pull-to-refresh list and a retry page for the workbench. The initial load, each pull
 * and each retry all go through getWorkbench.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.cloudlibrary.R;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkbenchFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    LoadingPage mLoadingPage;
    XRecyclerView mXRecyclerView;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_workbench;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mXRecyclerView =  (XRecyclerView) findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        // A fixed size means item changes do not resize the RecyclerView itself.
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);

        mLoadingPage = (LoadingPage) findViewById(R.id.mLoadingPage);
        // A retry hides the loading page first, then runs the same path as a pull.
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mLoadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        getWorkbench();
    }

    public void getWorkbench() {

    }

    @Override
    public void onRefresh() {
        getWorkbench();
        // refreshComplete is called as soon as getWorkbench returns, so the spinner stops then
        // rather than when any reply arrives.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
    }
}
