/*
 * Shows a paged, pull-to-refresh list of one warehouse's orders, with the warehouse id taken from
 * the launching intent. Refresh and load-more each request one page, tagged with code 100 or 101,
 * and onHandleMessage parses the reply with Gson and hands any rows to the adapter. The shared
 * page field links them: refresh resets it to 1, load-more raises it, and the empty and error
 * views appear only while it is 1.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.WarehouseListAdapter;
import com.example.cloudlibrary.json.warehouse.WarehouseOrder;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WarehouseOrderListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    XRecyclerView product_list;
    LoadingPage product_loding;

    String warehouse_uuid;

    WarehouseListAdapter adapter;

    /**
     * Starts at 0, but onRefresh sets it to 1 before the first request, so the first page asked
     * for is 1.
     */
    int page = 0;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_warehouse_order_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        warehouse_uuid = getIntent().getExtras().getString("warehouse_uuid");

        product_list = (XRecyclerView) findViewById(R.id.product_list);

        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));

        product_list.setHasFixedSize(true);

        product_list.setRefreshProgressStyle(22);
        product_list.setLoadingMoreProgressStyle(7);
        product_list.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);

        product_list.setLoadingListener(this);

        product_loding = (LoadingPage) findViewById(R.id.product_loding);

        // Retrying from the loading view hides it and runs a full refresh, which clears the
        // adapter and starts again from page 1.
        product_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                product_loding.setVisibility(View.GONE);
                onRefresh();
            }
        });

        adapter = new WarehouseListAdapter(this, "order", warehouse_uuid);

        product_list.setAdapter(adapter);

        product_loding.setVisibility(View.GONE);

        showDialog("数据读取中...");

        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Clearing first makes a refresh replace the list rather than append to it; rows come back
        // only through setOrderLists in onHandleMessage.
        adapter.clear();
        page = 1;
        myStringRequest("https://api.cloudstore.example/public/wms/warehouse_order?warehouse=" + warehouse_uuid +"&page=" + page, MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after a refresh to page 1 the first load-more asks for
        // page 2.
        page ++;
        myStringRequest("https://api.cloudstore.example/public/wms/warehouse_order?warehouse=" + warehouse_uuid +"&page=" + page, MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // Both spinners are stopped on every message, whether refresh or load-more caused it.
        product_list.loadMoreComplete();
        product_list.refreshComplete();

        dismissDialog();

        if (msg.what == 100 || msg.what == 101){
            Gson gson = new Gson();
            WarehouseOrder order = gson.fromJson(msg.obj.toString(), WarehouseOrder.class);


            // Only a reply with outer content, an inner list and at least one row counts as data;
            // an empty later page just leaves the rows already shown.
            if (order.getContent() != null && order.getContent().getContent() != null && order.getContent().getContent().size() > 0){
                product_loding.setVisibility(View.GONE);
                adapter.setOrderLists(order.getContent().getContent());
            }else {
                if (page == 1){
                    product_loding.setLodingImg(1);
                    product_loding.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // For any other code, error image 2 appears only on page 1, so a failed load-more
            // keeps the rows on screen.
            if (page == 1){
                product_loding.setLodingImg(2);
                product_loding.setVisibility(View.VISIBLE);
            }
        }

    }
}
