/*
 * Loads the company's full list of post types in one request and lets a row be picked or deleted,
 * with all replies going to one callback. initDate shows a dialog and sends the request; refresh
 * calls it again, while load-more has nothing more to fetch. Replies tagged 100 fill the list or
 * show the empty image, and replies tagged 101 show a delete message. Picking a row returns it to
 * the caller with result code 100 under the key content and finishes the activity.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.PostTypeListAdapter;
import com.example.cloudlibrary.json.postType.PostType;
import com.example.cloudlibrary.json.postType.PostTypeContentContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PostTypeBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    PostTypeListAdapter adapter;
    LoadingPage mLoadingPage;
    XRecyclerView mXRecyclerView;
    /**
     * Last parsed list reply, replaced on each tag-100 success.
     */
    PostType postType;

    public PostTypeBean(BaseActivitys activitys, MyHandler myHandler) {
        super(activitys, myHandler);
        // The constructor only wires the views; the first request starts when initDate or
        // onRefresh is called.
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
        adapter = new PostTypeListAdapter(activity, R.layout.posts_management_item);
        mXRecyclerView.setAdapter(adapter);
        mLoadingPage = (LoadingPage) activity.getView(R.id.mloadingPage);
        mLoadingPage.setVisibility(View.GONE);
        adapter.setMyOnClickItem(new PostTypeListAdapter.myOnClickItem() {
            @Override
            public void myOnClick(int position, PostTypeContentContent content) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", content);
                intent.putExtras(bundle);
                activity.setResult(100, intent);
                activity.finish();
            }
        });
        adapter.setDeleteItem(new PostTypeListAdapter.DeleteItem() {
            @Override
            public void myDelete(int position, PostTypeContentContent content) {
                // The id is read from the adapter's list at position, so position 0 deletes the
                // first row.
                InterfaceAddress.getInstance().deleteCompanyPostType(netWorkRequest, adapter.getDatas().get(position).getId());
            }
        });
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView view) {
                // Retry from the error or empty page repeats the full request, loading dialog
                // included.
                initDate();
            }
        });
    }

    @Override
    public void initDate() {
        activity.showDialog("数据读取中...");
        InterfaceAddress.getInstance().companyPostType(netWorkRequest);
    }

    @Override
    public void onRefresh() {
        initDate();
        // The pull spinner stops as soon as the request is sent, not when the reply arrives.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The whole list arrives in one reply, so load-more only ends its spinner.
        mXRecyclerView.loadMoreComplete();
    }

    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String data, int wat) {
            activity.dismissDialog();
            if (100 == wat) {
                postType = new Gson().fromJson(data, PostType.class);
                // A non-zero errCode skips the list and shows the server message, leaving the
                // current rows and loading page as they were.
                if (postType.getErrCode() == 0) {
                    // A null content list throws on size(), and the catch treats that like an
                    // empty reply by showing the empty image.
                    try {
                        if (postType.getContent().size() > 0) {
                            mLoadingPage.setVisibility(View.GONE);
                            adapter.setList(postType.getContent());
                        } else {
                            mLoadingPage.setVisibility(View.VISIBLE);
                            mLoadingPage.setLodingImg(1);
                        }
                    } catch (Exception e) {
                        mLoadingPage.setVisibility(View.VISIBLE);
                        mLoadingPage.setLodingImg(1);
                    }
                } else {
                    Toast.makeText(activity, postType.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else if (101 == wat) {
                // Delete reply: only the message is shown and the list is not reloaded here, so
                // the removed row stays until the next refresh.
                Result result = JSON.parseObject(data, Result.class);
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            // Any failure shows the error image, whether rows are already shown or not.
            mLoadingPage.setVisibility(View.VISIBLE);
            mLoadingPage.setLodingImg(2);
        }
    });
}
