/*
 * Drives a paged list of organization entries: pull-to-refresh and load-more set the page counter
 * and call getNetwork, and the shared callback turns each reply into adapter rows or the loading
 * page. Replies tagged 100 are list pages and replies tagged 101 are delete results; a delete
 * reloads from page 0. Pages count from 0, and page 0 is the only page that replaces the rows or
 * shows the empty or error view. Nothing here sends the first request; it starts when onRefresh or
 * getNetwork is called.
 */
package com.example.cloudlibrary.bean;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OrganizationManagementAdapter;
import com.example.cloudlibrary.json.organization.Organization;
import com.example.cloudlibrary.json.organization.OrganizationItem;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrganizationBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    OrganizationManagementAdapter adapter;
    /**
     * Page of the most recent list request, 0 for the first; both reply handlers read it to choose
     * between replacing rows, appending them, or stepping back after a failure.
     */
    int page = 0;

    public OrganizationBean(BaseActivitys activitys, MyHandler myHandler) {
        super(activitys, myHandler);
        // iNetWorkData is already assigned here because field initializers run right after super
        // returns, before this body; building the request before initViews means it is set before
        // any list action can use it.
        netWorkRequest = new NetWorkRequest(activitys, iNetWorkData);
        initViews();
    }

    @Override
    public void initViews() {
        mXRecyclerView = (XRecyclerView) activity.getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(activity, LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        mLoadingPage = (LoadingPage) activity.getView(R.id.mloadingPage);
        mLoadingPage.setVisibility(View.GONE);

        // The null check stops a second initViews call from replacing the adapter and its delete
        // listener.
        if (adapter == null) {
            adapter = new OrganizationManagementAdapter(activity, R.layout.organization_management_item);
            mXRecyclerView.setAdapter(adapter);
            adapter.setDeleteItem(new OrganizationManagementAdapter.DeleteItem() {
                @Override
                public void myDelete(int position, OrganizationItem content) {
                    activity.showDialog("删除中...");
                    // Sent with tag 101, so the reply goes to the delete branch of success, which
                    // shows the server message and reloads the list.
                    netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/establishment?id=" + content.getId(), new java.util.HashMap<String, Object>(), com.example.base_library.token.MyToken.getInstance().getToken(), 101, 3);
                }
            });
        }
    }

    @Override
    public void initDate() {
    }

    @Override
    public void onRefresh() {
        page = 0;
        getNetwork();
    }

    @Override
    public void onLoadMore() {
        page++;
        getNetwork();
    }

    public void getNetwork() {
        InterfaceAddress.getInstance().getCompanyEstablishment(netWorkRequest, page);
    }

    NetWorkRequest netWorkRequest;
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String data, int wat) {
            if (wat == 100) {
                activity.dismissDialog();
                mXRecyclerView.loadMoreComplete();
                mXRecyclerView.refreshComplete();
                Organization organization = JSON.parseObject(data, Organization.class);
                // A missing content object or an empty row list counts as empty; on a later page,
                // such as page 3 returning nothing, the rows already shown stay as they are.
                if (organization.getContent() != null && organization.getContent().getContent().size() > 0) {
                    mLoadingPage.setVisibility(View.GONE);
                    if (page == 0) {
                        adapter.setList(organization.getContent().getContent());
                    } else {
                        adapter.addDatas(organization.getContent().getContent());
                    }
                } else {
                    if (page == 0) {
                        mLoadingPage.setLodingImg(1);
                        mLoadingPage.setVisibility(View.VISIBLE);
                    }
                }
            } else if (wat == 101) {
                activity.dismissDialog();
                // Delete reply: the server message is shown, then onRefresh resets page to 0 so
                // the list is rebuilt without the removed entry.
                Result result = new Gson().fromJson(data, Result.class);
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
                onRefresh();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            mXRecyclerView.loadMoreComplete();
            mXRecyclerView.refreshComplete();
            // Example: load-more raises page from 1 to 2, that request fails, and page drops back
            // to 1 so the next load-more asks for page 2 again; a failed page 0 instead shows the
            // error image and keeps page at 0.
            if (page == 0) {
                mLoadingPage.setLodingImg(2);
                mLoadingPage.setVisibility(View.VISIBLE);
            } else if (wat == 100) {
                page--;
            }
        }
    };
}
