/*
 * Shows the posts fetched by companyPosts in a paged pull-to-refresh list, and deletes a post from
 * a row's delete action. The constructor builds a NetWorkRequest bound to iNetWorkData and then
 * wires the views. onRefresh and onLoadMore set page and call getNetwork. The callback reads page
 * to choose between replacing rows, appending them or showing the loading page. A delete is sent
 * with tag 101, and its reply shows the server message and reloads from page 0. Nothing is fetched
 * until onRefresh or onLoadMore runs, because initDate is empty.
 */
package com.example.cloudlibrary.bean;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.PostsManagementAdapter;
import com.example.cloudlibrary.json.management.Posts;
import com.example.cloudlibrary.json.management.PostsManagementContentContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PostsManagement extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    PostsManagementAdapter adapter;
    NetWorkRequest netWorkRequest;
    /**
     * Zero-based page index. Page 0 makes a reply replace the adapter rows; a higher page adds to
     * them.
     */
    int page = 0;
    /**
     * Handles every reply to requests sent through netWorkRequest, and wat tells which request
     * answered.
     */
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj,int wat) {
            // Tag 100 replies are parsed as Posts. Both completion calls run before parsing, so
            // the refresh and load-more spinners stop whatever the content holds.
            if (wat == 100) {
                activity.dismissDialog();
                mXRecyclerView.loadMoreComplete();
                mXRecyclerView.refreshComplete();
                Posts postContent = new Gson().fromJson(obj,Posts.class);
                // Missing or empty content shows the empty state only on page 0. On a later page
                // the rows stay and page is not stepped back, so the next load-more asks for the
                // page after it.
                if (postContent.getContent() != null &&
                        postContent.getContent().getContent().size() > 0) {
                    mLoadingPage.setVisibility(View.GONE);
                    if (page == 0) {
                        adapter.setList(postContent.getContent().getContent());
                    } else {
                        adapter.addDatas(postContent.getContent().getContent());
                    }

                } else {
                    if (page == 0) {
                        mLoadingPage.setLodingImg(1);
                        mLoadingPage.setVisibility(View.VISIBLE);
                    }
                }
            }else if (wat ==101){
                // Tag 101 is the delete reply. The list is reloaded from page 0 whatever message
                // comes back.
                activity.dismissDialog();
                Result result = new Gson().fromJson(obj,Result.class);
                Toast.makeText(activity,result.getMsg(),Toast.LENGTH_LONG).show();
                onRefresh();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            mXRecyclerView.loadMoreComplete();
            mXRecyclerView.refreshComplete();
            // A failure on page 0 shows the error state. A failed list request on a later page
            // steps page back, so the next load-more asks for the same page again. A failed delete
            // on a later page leaves page unchanged.
            if (page == 0) {
                mLoadingPage.setLodingImg(2);
                mLoadingPage.setVisibility(View.VISIBLE);
            } else if (wat == 100) {
                page -= 1;
            }
        }
    };

    public PostsManagement(BaseActivitys activity, MyHandler handler) {
        super(activity, handler);
        // Created before initViews, so netWorkRequest is set by the time a row's delete can fire.
        netWorkRequest = new NetWorkRequest(activity,iNetWorkData);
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
        // listener. The view lookups above still run on every call.
        if (adapter == null) {
            adapter = new PostsManagementAdapter(activity, R.layout.posts_management_item);
            mXRecyclerView.setAdapter(adapter);
            adapter.setDeleteItem(new PostsManagementAdapter.DeleteItem() {
                @Override
                public void myDelete(int position, PostsManagementContentContent content) {
                    activity.showDialog("删除中...");
                    // The tag 101 passed here is what success uses to tell this reply from a list
                    // page. No row is removed locally before the reply.
                    InterfaceAddress.getInstance().deleteCompanyPosition(netWorkRequest,content.getId(),101);
                }
            });
        }
    }

    @Override
    public void initDate() {

    }

    /**
     * Sends the current value of page, and the reply reaches iNetWorkData.
     */
    public void getNetwork() {
        InterfaceAddress.getInstance().companyPosts(netWorkRequest,page);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getNetwork();
    }

    @Override
    public void onLoadMore() {
        // Page is advanced before the request, and a failed tag 100 reply steps it back.
        page += 1;
        getNetwork();
    }
}
