/*
 * Shows a paged list of posts in which a row can be deleted or picked. Refresh and load-more set a
 * page counter starting at 0, and getNetwork requests that page; the shared callback sends replies
 * tagged 100 to the list and replies tagged 101 to delete handling. A delete shows the server
 * message and reloads from page 0. Tapping a row sets result code 100 with the post under the key
 * content and finishes the activity.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.cloudlibrary.adapter.PostManagementAdapter;
import com.example.cloudlibrary.json.postType.PostList;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PostManagementBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    PostManagementAdapter adapter;
    /**
     * Page of the last list request, counted from 0; 0 means replace the rows, anything above 0
     * means append.
     */
    int page = 0;

    public PostManagementBean(BaseActivitys activitys, MyHandler myHandler) {
        super(activitys, myHandler);
        // iNetWorkData is already assigned here because field initializers run before the
        // constructor body.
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
        // The null check keeps the adapter and both of its listeners from being rebuilt if
        // initViews runs again.
        if (adapter == null) {
            adapter = new PostManagementAdapter(activity, R.layout.posts_management_item);
            mXRecyclerView.setAdapter(adapter);
            adapter.setDeleteItem(new PostManagementAdapter.DeleteItem() {
                @Override
                public void myDelete(int position, PostListItem content) {
                    activity.showDialog("删除中...");
                    // Uses the shared request object, so the reply arrives in iNetWorkData below.
                    InterfaceAddress.getInstance().deleteCompanyPost(netWorkRequest, content.getId());
                }
            });
            adapter.setMyOnClickItem(new PostManagementAdapter.MyOnClickItem() {
                @Override
                public void myClickItem(int position, PostListItem content) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", content);
                    intent.putExtras(bundle);
                    activity.setResult(100, intent);
                    activity.finish();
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
        InterfaceAddress.getInstance().companyPost(netWorkRequest, page);
    }

    NetWorkRequest netWorkRequest;
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String data, int wat) {
            if (wat == 100) {
                activity.dismissDialog();
                // Both spinners are stopped, because either a refresh or a load-more may have sent
                // this request.
                mXRecyclerView.loadMoreComplete();
                mXRecyclerView.refreshComplete();
                PostList postContent = new Gson().fromJson(data, PostList.class);
                // Null content or zero rows counts as empty: on page 0 the empty image shows, and
                // on a later page the rows already shown stay.
                if (postContent.getContent() != null && postContent.getContent().getContent().size() > 0) {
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
            } else if (wat == 101) {
                activity.dismissDialog();
                Result result = new Gson().fromJson(data, Result.class);
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
                // Refreshing after a delete resets page to 0, so the list is rebuilt without the
                // removed post.
                onRefresh();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            mXRecyclerView.loadMoreComplete();
            mXRecyclerView.refreshComplete();
            // The error image covers only a failed first page; a failed later page keeps the rows
            // already shown.
            if (page == 0) {
                mLoadingPage.setLodingImg(2);
                mLoadingPage.setVisibility(View.VISIBLE);
            }
            // Step back so the next load-more asks for the same page again.
            if (wat == 100 && page > 0) {
                // Example: page 2 fails, page returns to 1, and the next load-more requests 2
                // again; the page > 0 check keeps page from going below 0.
                page--;
            }
        }
    };
}
