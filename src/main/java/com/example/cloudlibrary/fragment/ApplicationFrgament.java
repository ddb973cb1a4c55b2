/*
 * Shows a titled screen with a pull-to-refresh list and a loading page. initAfter looks up the
 * views, hides the back button, sets the title and configures the XRecyclerView with a vertical
 * layout manager, progress styles and an arrow icon. It also registers this fragment as the list's
 * loading listener. onRefresh and onLoadMore end the list's refresh and load-more states as soon
 * as they are called, and lazyLoad and the loading page's retry callback are empty.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragments;
import com.example.cloudlibrary.R;
import com.example.control_library.BackButton;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ApplicationFrgament extends BaseFragments implements XRecyclerView.LoadingListener {
    BackButton base_back;
    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;

    @Override
    public int getLayoutResource() {
        return R.layout.frgament_application;
    }

    @Override
    public void initAfter(Bundle savedInstanceStates) {
        base_back = (BackButton) getView(R.id.base_back);
        base_back.setVisibility(View.GONE);

        TextView base_title = (TextView) getView(R.id.base_title);
        base_title.setText("工作台");

        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        // MyLayoutManager supplies the vertical layout manager for the given activity.
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Registering this fragment routes pull-down to onRefresh and pull-up to onLoadMore.
        mXRecyclerView.setLoadingListener(this);

        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        // The retry callback has an empty body, so tapping retry on the loading page changes
        // nothing.
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rv) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // Completing at once ends the refresh started by the pull, with no data loaded.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Completing at once ends the load-more started by the pull, with no data loaded.
        mXRecyclerView.loadMoreComplete();
    }
}
