/*
 * Runs a paged warehouse list for WarehouseManageListActivity. The constructor first builds a
 * NetWorkRequest whose callbacks fill the adapter, then calls initViews, which creates that
 * adapter and wires the loading page and the recycler listener. onRefresh sets page to 1 and
 * onLoadMore raises it; both call initDate to request that page. The shared page field decides
 * whether a response replaces the rows or is added after them.
 */
package com.example.jswcrm.bean;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.WarehouseManageListBenaAdapter;
import com.example.jswcrm.json.warehouse.WarehouseList;
import com.example.jswcrm.ui.warehouse.WarehouseManageListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 *仓库管理
 */
public class WarehouseManageListBena extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener{

    WarehouseManageListActivity activity;

    WarehouseManageListBenaAdapter adapter;

    /**
     * One-based page number; 1 means the first page, and it is reset on refresh.
     */
    int page=1;
    NetWorkRequest netWorkRequest;
    public WarehouseManageListBena(BaseActivitys mActivity, MyHandler myHandler) {
        super(mActivity, myHandler);
        activity= (WarehouseManageListActivity) mActivity;
        // The callbacks use adapter, which initViews assigns later in this constructor.
        netWorkRequest=new NetWorkRequest(activity, new INetWorkData() {
            @Override
            public void success(String datas, int wat) {

                // Both indicators are stopped first, so whichever gesture started the request
                // always finishes.
                activity.mXRecyclerView.loadMoreComplete();
                activity.mXRecyclerView.refreshComplete();
                // Only responses tagged 100 are parsed; any other tag just stops the indicators.
                if(100==wat){
                    WarehouseList warehouseList= JSON.parseObject(datas,WarehouseList.class);
                    // A non-empty page 1 replaces the list, as on a refresh, and later pages are
                    // added to it.
                    if(warehouseList.getContent().size()>0){
                        if(1==page){
                            adapter.setList(warehouseList.getContent());
                        }else{
                            adapter.addDatas(warehouseList.getContent());
                        }
                    }else{
                        // An empty first page shows the loading page with image 1; an empty later
                        // page changes nothing, and page stays advanced.
                        if(1==page){
                            activity.mLoadingPage.setLodingImg(1);
                            activity.mLoadingPage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void accessFailure(int wat) {

                activity.mXRecyclerView.loadMoreComplete();
                activity.mXRecyclerView.refreshComplete();
                if(1==page){
                    activity.mLoadingPage.setLodingImg(1);
                    activity.mLoadingPage.setVisibility(View.VISIBLE);
                }else{
                    // A failed load-more rolls page back, so the next load-more asks again for the
                    // same page: a failure on page 3 sets page to 2, and the retry requests 3.
                    page--;
                }
            }
        });
        activity= (WarehouseManageListActivity) mActivity;
        initViews();
    }

    @Override
    public void initViews() {
        activity.mLoadingPage= (LoadingPage) activity.getView(R.id.mLoadingPage);
        // The retry button hides the loading page and reloads from page 1.
        activity.mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                activity.mLoadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });
        // Kept hidden until a request returns nothing or fails.
        activity.mLoadingPage.setVisibility(View.GONE);
        activity.mXRecyclerView.setLoadingListener(this);

        adapter=new WarehouseManageListBenaAdapter(activity, R.layout.warehouse_manage_list_item);
        activity.mXRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initDate() {
        // Requests the current page; the answer arrives through the callbacks built in the
        // constructor.
        InterfaceAddress.getInstance().getCompanyWarehouseList(netWorkRequest,page);
    }

    @Override
    public void onRefresh() {
        page=1;
        initDate();
    }

    @Override
    public void onLoadMore() {
        page++;
        initDate();
    }
}
