/*
 * Sets up a fragment's pull-to-refresh list and its loading page, taking the layout manager's
 * context from the fragment's host activity. The constructor does not call initViews, so the
 * owning fragment must call it after its views exist; until then both view fields are null. The
 * refresh, load-more, retry and data hooks have empty bodies, so no request goes out from this
 * class.
 */
package com.example.cloudlibrary.bean;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseDataBean;
import com.example.base_library.BaseFragments;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.fragment.founder.EmployeeManagementFragment;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrganizationalStructureBean extends BaseDataBean<BaseFragments> implements XRecyclerView.LoadingListener {
    EmployeeManagementFragment fragment;

    public OrganizationalStructureBean(BaseFragments fragments, MyHandler myHandler) {
        super(fragments, myHandler);
    }

    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;

    @Override
    public void initViews() {
        mXRecyclerView = (XRecyclerView) activity.getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(activity.getActivity(), LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        // The loading page is found under the id mloding, not the mloadingPage id used by the
        // activity beans, and it starts hidden.
        mLoadingPage = (LoadingPage) activity.getView(R.id.mloding);
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView view) {

            }
        });
        mLoadingPage.setVisibility(View.GONE);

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
