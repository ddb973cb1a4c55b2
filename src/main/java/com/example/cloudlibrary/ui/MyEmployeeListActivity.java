/*
 * Shows a list of subordinate sales records passed in by the caller, without any network request.
 * initAfter reads the list from the sales extra, gives it to the adapter and hides the loading
 * page. Pull-to-refresh and load-more only end their indicators, so the list never changes while
 * the screen is open.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.CRMFragmentAdapter;
import com.example.cloudlibrary.json.crm.CRMContentSales;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 功能介绍：我的下属
 */
public class MyEmployeeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView employeeList;
    CRMFragmentAdapter adapter;
    LoadingPage mloding;
    /**
     * Replaced in initAfter by whatever the caller put under sales; it becomes null if that extra
     * is absent.
     */
    ArrayList<CRMContentSales> salesArrayList = new ArrayList<>();
    TextView order_title;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_wait_goods;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The caller must put a serializable ArrayList of CRMContentSales under the sales key,
        // because the cast here is unchecked.
        salesArrayList = (ArrayList<CRMContentSales>) getIntent().getExtras().getSerializable("sales");
        order_title=(TextView)findViewById(R.id.order_title);
        order_title.setText("我的下属");

        employeeList = (XRecyclerView) findViewById(R.id.orders_list);
        employeeList.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        employeeList.setHasFixedSize(true);
        //下拉刷新和上拉加载的进度条 style，最好和底部原生ProgressBar Style一致
        employeeList.setRefreshProgressStyle(22);
        employeeList.setLoadingMoreProgressStyle(7);
        //下拉刷新箭头图片
        employeeList.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        employeeList.setLoadingListener(this);

        mloding = (LoadingPage) findViewById(R.id.mloding);
        // Retry only hides the page and ends the refresh indicator, since nothing is fetched.
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mloding.setVisibility(View.GONE);
                onRefresh();
            }
        });
        adapter = new CRMFragmentAdapter(this);
        adapter.setSalesArrayList(salesArrayList);
        mloding.setVisibility(View.GONE);

        employeeList.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // Nothing is fetched here; the indicator is ended at once.
        employeeList.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        employeeList.loadMoreComplete();
    }


}
