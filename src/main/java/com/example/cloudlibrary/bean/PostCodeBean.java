/*
 * Lets the user pick a post code from a paged list filtered by department and post, then hands the
 * pick back to the calling activity. getDate stores the two filter ids and calls onRefresh;
 * onRefresh and onLoadMore set the page, and initDate sends it with the stored ids. The reply
 * either replaces or appends rows depending on the page. Pages start at 1 here. Choosing a row
 * sets result code 100 with the item under the key PostCode and finishes the activity.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.PostCodeBeanAdapter;
import com.example.cloudlibrary.json.postType.PostCode;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PostCodeBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    PostCodeBeanAdapter adapter;
    LoadingPage mLoadingPage;

    public PostCodeBean(BaseActivitys activitys, MyHandler myHandler) {
        super(activitys, myHandler);
        initViews();
    }

    /**
     * Filter ids sent with every page request; they stay null until getDate sets them.
     */
    String department_id, post_id;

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
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView view) {
                onRefresh();
            }
        });
        mLoadingPage.setVisibility(View.GONE);

        adapter = new PostCodeBeanAdapter(activity, R.layout.post_code_item);
        mXRecyclerView.setAdapter(adapter);

        adapter.setPostCode(new PostCodeBeanAdapter.SelectPostCode() {
            @Override
            public void myCode(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The position passed in is one past the list index, so position 1 picks the first
                // data item.
                bundle.putSerializable("PostCode", adapter.getDatas().get(position - 1));
                intent.putExtras(bundle);
                activity.setResult(100, intent);
                activity.finish();
            }
        });
    }

    /**
     * Last requested page, starting at 1; success uses page 1 to choose refresh-complete plus
     * replace, and any other page to choose load-more-complete plus append.
     */
    int page = 1;

    public void getDate(String department_id, String post_id) {
        activity.showDialog("数据读取中...");
        this.department_id = department_id;
        this.post_id = post_id;
        // Resets to page 1, so a new pair of filter ids replaces the rows instead of adding to
        // them.
        onRefresh();
    }

    @Override
    public void initDate() {
        InterfaceAddress.getInstance().getCompanyPostCode(netWorkRequest, page, department_id, post_id);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initDate();
    }

    @Override
    public void onLoadMore() {
        page++;
        initDate();
    }

    /**
     * Set as a field initializer, so it exists after super returns and before the constructor body
     * calls initViews; every reply from it reaches the callback below.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String data, int wat) {
            activity.dismissDialog();
            if (page == 1) {
                // Only the spinner that matches the current page is stopped.
                mXRecyclerView.refreshComplete();
            } else {
                mXRecyclerView.loadMoreComplete();
            }
            PostCode postCode = JSON.parseObject(data, PostCode.class);
            // An empty first page shows the empty view. An empty later page keeps the rows shown.
            if (postCode.getContent().getContent().size() > 0) {
                mLoadingPage.setVisibility(View.GONE);
                if (page == 1) {
                    adapter.setList(postCode.getContent().getContent());
                } else {
                    adapter.addDatas(postCode.getContent().getContent());
                }
            } else if (page == 1) {
                mLoadingPage.setLodingImg(1);
                mLoadingPage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void accessFailure(int wat) {
            // Any failure, on any page, shows the error image; page keeps the value it was raised
            // to, so a failed page 2 leaves page at 2 and the next load-more asks for page 3.
            activity.dismissDialog();
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            mLoadingPage.setLodingImg(2);
            mLoadingPage.setVisibility(View.VISIBLE);
        }
    });
}
