/*
 * Shows a pull-to-refresh member list in an XRecyclerView, with a LoadingPage view looked up
 * alongside it. initAfter binds both views, sets the list's layout manager, progress styles and
 * arrow, and then registers the activity as the list's loading listener.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MemberListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    LoadingPage mLoadingPage;
    XRecyclerView member_list;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_member_list;
    }
    @Override
    public void initAfter(Bundle savedInstanceState) {
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        member_list = (XRecyclerView) getView(R.id.member_list);
        member_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        member_list.setHasFixedSize(true);
        member_list.setRefreshProgressStyle(22);
        member_list.setLoadingMoreProgressStyle(7);
        member_list.setArrowImageView(R.drawable.iconfont_downgrey);
        member_list.setLoadingListener(this);

    }

    @Override
    public void onRefresh() {
        // Nothing is fetched; completing the refresh at once just hides the pull indicator the
        // user triggered.
        member_list.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more likewise closes the footer indicator immediately without loading any rows.
        member_list.loadMoreComplete();

    }
}
