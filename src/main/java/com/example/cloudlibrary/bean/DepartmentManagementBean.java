/*
 * Shows a pull-to-refresh, paged list of company departments, lets the user delete one, and
 * returns a tapped department to the calling screen. All requests go through one NetWorkRequest,
 * and its callback, iNetWorkData, handles every reply. The page field links the two sides:
 * onRefresh and onLoadMore set it before getNetwork sends it, and the callback reads it to choose
 * between replacing and appending rows. Type 100 replies fill the list, and type 101 replies show
 * a message and reload from page 0. The constructor sends no request; loading starts with
 * onRefresh, onLoadMore, getNetwork or the retry button.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.DepartmentManagementAdapter;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.department.DepartmentList;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DepartmentManagementBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener{
    XRecyclerView mXRecyclerView;
    DepartmentManagementAdapter adapter;
    NetWorkRequest netWorkRequest;
    LoadingPage mLoadingPage;
    /**
     * Zero-based page sent with each list request; 0 means the list is being rebuilt from scratch.
     */
    int page = 0;
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String data, int type) {
            if (type == 100){
                activity.dismissDialog();
                // Both spinner states are ended on every list reply, because the callback cannot
                // tell whether a refresh or a load-more started the request.
                mXRecyclerView.loadMoreComplete();
                mXRecyclerView.refreshComplete();
                DepartmentList departmentList = new Gson().fromJson(data,DepartmentList.class);
                if (departmentList.getContent() != null && departmentList.getContent().getContent().size()>0){
                    mLoadingPage.setVisibility(View.GONE);
                    // Page 0 replaces the rows and later pages append, so a refresh after
                    // scrolling to page 3 drops the old pages instead of doubling them.
                    if (page == 0){
                        adapter.setList(departmentList.getContent().getContent());
                    }else {
                        adapter.addDatas(departmentList.getContent().getContent());
                    }
                }else if (page == 0){
                    mLoadingPage.setLodingImg(1);
                    mLoadingPage.setVisibility(View.VISIBLE);
                }
            }else if (type == 101){
                activity.dismissDialog();
                Result result = new Gson().fromJson(data,Result.class);
                Toast.makeText(activity,result.getMsg(),Toast.LENGTH_LONG).show();
                // After the delete reply the list is rebuilt from page 0, so the removed
                // department disappears.
                onRefresh();
            }
        }
        @Override
        public void accessFailure(int type) {
            activity.dismissDialog();
            mXRecyclerView.loadMoreComplete();
            mXRecyclerView.refreshComplete();
            // A failed first page covers the list with the error view. A failed later list request
            // steps page back, e.g. from 2 to 1, so the next onLoadMore asks for page 2 again.
            if (page == 0) {
                mLoadingPage.setLodingImg(2);
                mLoadingPage.setVisibility(View.VISIBLE);
            } else if (type == 100) {
                page--;
            }
        }
    };


    public DepartmentManagementBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
        // Created before initViews because the delete listener set up there sends its request
        // through this object.
        netWorkRequest= new NetWorkRequest(activity,iNetWorkData);
        initViews();
    }

    @Override
    public void initViews() {
        mXRecyclerView = (XRecyclerView)activity.getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(activity,LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        mLoadingPage = (LoadingPage)activity.getView(R.id.mloadingPage);
        mLoadingPage.setVisibility(View.GONE);

        // The adapter and its delete listener are made only once, even if initViews runs again.
        if (adapter == null){
            adapter = new DepartmentManagementAdapter(activity,R.layout.posts_management_item);
            mXRecyclerView.setAdapter(adapter);
            adapter.setDeleteItem(new DepartmentManagementAdapter.DeleteItem() {
                @Override
                public void myDelete(int position, DepartmentItem content) {
                    activity.showDialog("删除中...");
                    InterfaceAddress.getInstance().deleteCompanyDepartment(netWorkRequest,content.getId());
                }
            });
        }

        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView button) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDate() {
        if (adapter != null){
            // The row-tap listener is attached only when initDate runs. A tapped department goes
            // back as the Serializable extra "content" with result code 100, and the screen
            // closes.
            adapter.setMyOnClickItem(new DepartmentManagementAdapter.MyOnClickItem() {
                @Override
                public void myClickItem(int position, DepartmentItem content) {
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

    public void getNetwork(){
        InterfaceAddress.getInstance().getCompanyDepartmentList(netWorkRequest,page);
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
}
