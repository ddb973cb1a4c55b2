/*
 * Lists the orders waiting for goods at one warehouse, named by the "warehouse" extra. onRefresh
 * sends a token-authenticated GET with the warehouse as a query parameter and what-code 100.
 * BaseActivity then calls onHandleMessage, which ends the spinner and dialog, parses the JSON into
 * OrderWaitGoods with Gson and refills the adapter. The LoadingPage covers the list when the reply
 * has no content or when any other message code arrives. Its retry hides it and calls onRefresh
 * again.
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
import com.example.cloudlibrary.adapter.OrderWaitGoodsAdapter;
import com.example.cloudlibrary.json.orderWaitGoods.OrderWaitGoods;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderWaitGoodsActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView orders_list;
    String warehouse;
    OrderWaitGoodsAdapter adapter;
    int page = 1;
    RippleView determine;
    LoadingPage mloding;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_wait_goods;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Passed to the adapter and appended as the warehouse query parameter on every refresh;
        // getExtras must not be null here.
        warehouse = bundle.getString("warehouse");
        orders_list = (XRecyclerView) findViewById(R.id.orders_list);
        orders_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        orders_list.setHasFixedSize(true);
        orders_list.setRefreshProgressStyle(22);
        orders_list.setLoadingMoreProgressStyle(7);
        orders_list.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        orders_list.setLoadingListener(this);
        adapter = new OrderWaitGoodsAdapter(this, warehouse);
        orders_list.setAdapter(adapter);
        mloding = (LoadingPage) findViewById(R.id.mloding);
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mloding.setVisibility(View.GONE);
                onRefresh();

            }
        });
        // The dialog is shown only before the first load, and onHandleMessage dismisses it; later
        // pull refreshes rely on the list's own spinner.
        showDialog("订单读取中...");
        onRefresh();
        determine = (RippleView) getView(R.id.determine);
        determine.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {
        page = 1;
        myStringRequest("https://api.example/public/wms/warehouse_wait_in?" + "warehouse=" + warehouse, MyToken.getInstance().getToken(), 100);
    }

    /**
     * Load-more fetches nothing and only ends the footer spinner; each refresh reloads from page
     * 1.
     */
    @Override
    public void onLoadMore() {
        orders_list.loadMoreComplete();

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The spinner and dialog are both ended before the code is checked, so an error reply
        // still clears them.
        orders_list.refreshComplete();
        dismissDialog();
        if (msg.what == 100) {
            Gson gson = new Gson();
            OrderWaitGoods orderWaitGoods = gson.fromJson(msg.obj.toString(), OrderWaitGoods.class);
            // The adapter is cleared before the content check, so an empty reply leaves no stale
            // orders under the LoadingPage.
            adapter.clear();
            if (orderWaitGoods.getContent() != null && orderWaitGoods.getContent().size() > 0) {
                mloding.setVisibility(View.GONE);
                adapter.setOrderWaitGoodsContents(orderWaitGoods.getContent());
            } else {
                // Image 1 is chosen for a code-100 reply with null or empty content; image 2 below
                // is chosen for any other message code.
                mloding.setLodingImg(1);
                mloding.setVisibility(View.VISIBLE);
            }
        } else {
            mloding.setLodingImg(2);
            mloding.setVisibility(View.VISIBLE);

        }

    }
}
