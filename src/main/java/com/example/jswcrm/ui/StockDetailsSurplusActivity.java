/*
 * Shows, in a two-column list, the stock records for one case code in a warehouse, taken from the
 * warehouse and case_code extras. Refresh and load-more send the same query, which carries no page
 * number, so page only decides whether an empty or failed reply swaps in the loading page (page 1)
 * or is ignored. Results tagged 100 that contain records go to an adapter built with the fixed
 * argument "bottle" twice. Retry on the loading page hides it and refreshes.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.StockDetailsAdapter;
import com.example.jswcrm.json.stockDetails.StockDetails;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/*
 *
 *
 * 单个商品在不同渠道的具体
 *
 *
 *
 * */
public class StockDetailsSurplusActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    LoadingPage batch_loadingPage;
    XRecyclerView batch_list;
    StockDetailsAdapter adapter;

    String warehouse;
    String case_code;

    /**
     * Not sent to the server; it only drives the page == 1 checks in onHandleMessage.
     */
    int page = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_stock_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        warehouse = bundle.getString("warehouse");
        case_code = bundle.getString("case_code");

        batch_list = (XRecyclerView) findViewById(R.id.batch_list);
        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        batch_list.setLayoutManager(layoutManage);
        batch_list.setHasFixedSize(true);
        batch_list.setRefreshProgressStyle(22);
        batch_list.setLoadingMoreProgressStyle(7);
        batch_list.setArrowImageView(R.drawable.iconfont_downgrey);
        batch_list.setLoadingListener(this);
        batch_loadingPage = (LoadingPage) findViewById(R.id.batch_loadingPage);
        batch_loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                batch_loadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });
        batch_loadingPage.setVisibility(View.GONE);
        adapter = new StockDetailsAdapter("bottle", "bottle", this);


        batch_list.setAdapter(adapter);

        showDialog("数据获取中...");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The query has no page parameter, so every refresh and every load-more asks for the same
        // result.
        myStringRequest("https://stock-api.example/public/wms/warehouse_product_exist?" +
                "warehouse=" + warehouse + "&" +
                "case_code=" + case_code, MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onLoadMore() {
        // Load-more is ended right away here, while refreshComplete waits for the reply in
        // onHandleMessage.
        batch_list.loadMoreComplete();
        // After one load-more page is 2, so an empty or failed reply from then on no longer shows
        // the loading page.
        page++;

        myStringRequest("https://stock-api.example/public/wms/warehouse_product_exist?" +
                "warehouse=" + warehouse + "&" +
                "case_code=" + case_code, MyToken.getInstance().getToken(), 100);
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();

        batch_list.refreshComplete();

        // Any tag other than 100 goes to the else branch below, which sets image state 2 when on
        // page 1.
        if (msg.what == 100) {
            Gson gson = new Gson();
            StockDetails stockDetails = gson.fromJson(msg.obj.toString(), StockDetails.class);
            if (stockDetails.getContent() != null && stockDetails.getContent().getContent() != null && stockDetails.getContent().getContent().size() > 0) {
                batch_loadingPage.setLodingImg(8);

                adapter.setContent(stockDetails.getContent().getContent());
            }else{
                // Only while page is 1 does an empty reply replace the list with the loading page
                // in image state 1.
                if (page == 1)  {
                    batch_loadingPage.setLodingImg(1);
                    batch_loadingPage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (page == 1) {
                batch_loadingPage.setLodingImg(2);
                batch_loadingPage.setVisibility(View.VISIBLE);
            }
        }
    }
}
