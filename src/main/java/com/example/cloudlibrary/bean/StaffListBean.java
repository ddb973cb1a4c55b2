/*
 * Shows a paged staff list for picking one employee. Tapping a row hands that item back to the
 * calling activity and closes this one. The constructor builds the request and wires the views.
 * initDate shows a dialog and loads the current page, while onRefresh and onLoadMore set the
 * one-based page before calling getStaffList. The iNetWorkData callback reads page to choose
 * between replacing rows, appending them, stepping page back or showing the loading page.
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
import com.example.cloudlibrary.adapter.StaffListBeanAdapter;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.json.staff.StaffList;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffListBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    StaffListBeanAdapter adapter;
    NetWorkRequest netWorkRequest;
    /**
     * Every reply dismisses the dialog and stops both spinners before anything else, so they stop
     * even for tags other than 100.
     */
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            activity.dismissDialog();
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            if (wat == 100) {
                StaffList staffList = JSON.parseObject(obj, StaffList.class);
                if (staffList.getContent().getContent().size() > 0) {
                    mLoadingPage.setVisibility(View.GONE);
                    // Page 1 replaces the adapter contents, and a later page adds to them.
                    if (page == 1) {
                        adapter.setList(staffList.getContent().getContent());
                    } else {
                        adapter.addDatas(staffList.getContent().getContent());
                    }
                } else if (page > 1) {
                    // An empty later page keeps the rows, and the next load-more asks for it again.
                    page--;
                } else {
                    mLoadingPage.setLodingImg(1);
                    mLoadingPage.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            // A failure shows the loading page with setLodingImg(2) whatever the page. Unlike an
            // empty later page, a failure does not step page back.
            mLoadingPage.setLodingImg(2);
            mLoadingPage.setVisibility(View.VISIBLE);
        }
    };
    /**
     * One-based. initDate sends whatever page holds, which is 1 until a refresh or load-more
     * changes it.
     */
    int page = 1;

    public StaffListBean(BaseActivitys activity, MyHandler handler) {
        super(activity, handler);
        // Created before initViews registers this bean as loading listener, so the request exists
        // before any refresh can fire.
        netWorkRequest = new NetWorkRequest(this.activity, iNetWorkData);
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
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {

            }
        });
        mLoadingPage.setVisibility(View.GONE);
        adapter = new StaffListBeanAdapter(activity, R.layout.staff_list_bean_item);
        mXRecyclerView.setAdapter(adapter);
        adapter.setMyOnClickItem(new StaffListBeanAdapter.MyOnClickItem() {
            @Override
            public void myOnCLick(StaffListItemContent itemContent, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives the picked staff item in the extras under the key content,
                // with result code 100.
                bundle.putSerializable("content", itemContent);
                intent.putExtras(bundle);
                activity.setResult(100, intent);
                activity.finish();
            }
        });
    }


    @Override
    public void initDate() {
        // The dialog is dismissed by either callback.
        activity.showDialog("读取中...");
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 again, and load-more for the page after the last one loaded.
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    @Override
    public void onLoadMore() {
        page++;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }
}
