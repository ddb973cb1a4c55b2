/*
 * Shows one warehouse's products, stock-in records or stock-out records, chosen by the "type"
 * extra ("product", "in" or "out"). For stock-in it also lets the user start a new batch.
 * onRefresh and onLoadMore share the page field and send the matching request with code 101, 102
 * or 103. onHandleMessage parses the reply for that code, clears the adapter only when page 0
 * arrives, and passes the rows on. The add button posts the warehouse and mode with code 100, and
 * that reply opens the scan screen for the new batch.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.WarehouseListAdapter;
import com.example.cloudlibrary.json.product.ProductOut;
import com.example.cloudlibrary.json.product.ProductOutContent;
import com.example.cloudlibrary.json.warehouse.WarehouseIn;
import com.example.cloudlibrary.json.warehouse.WarehouseInContent;
import com.example.cloudlibrary.json.warehouse.WarehouseProduct;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.batchNumber.StockNumber;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class WarehouseListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    TextView order_title, add_product;
    /**
     * type chooses the title, the endpoint and the adapter kind. mode is read only for "in" and is
     * posted as the batch type.
     */
    String type, mode;
    XRecyclerView wList;
    WarehouseListAdapter adapter;
    LoadingPage mLoadingPage;
    String warehouse_uuid;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_warehouse_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        warehouse_uuid = bundle.getString("warehouse_uuid");
        order_title = (TextView) findViewById(R.id.order_title);
        add_product = (TextView) findViewById(R.id.add_warehouse_product);
        add_product.setOnClickListener(this);
        // Every type except "in" hides the add button. For those types mode stays null, but no
        // batch can be posted.
        if (type.equals("in")) {
            order_title.setText("入库列表");
            mode = bundle.getString("mode");
        } else
            add_product.setVisibility(View.GONE);
        if (type.equals("out"))
            order_title.setText("出库列表");
        if (type.equals("product"))
            order_title.setText("产品列表");
        wList = (XRecyclerView) findViewById(R.id.warehouse_list);
        wList.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        wList.setHasFixedSize(true);
        wList.setRefreshProgressStyle(22);  // 设置刷新样式
        wList.setLoadingMoreProgressStyle(7);
        wList.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        wList.setLoadingListener(this);
        adapter = new WarehouseListAdapter(this, type, "");
        wList.setAdapter(adapter);
        mLoadingPage = (LoadingPage) findViewById(R.id.warehouse_loadingPage);
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {

            }
        });
        mLoadingPage.setVisibility(View.GONE);
        // The first load runs at once with no dialog, so the list indicators closed in
        // onHandleMessage are the only progress feedback.
        onRefresh();
    }

    /**
     * Page index shared by onRefresh, onLoadMore and onHandleMessage. It is reset to 0 on refresh
     * and raised by one per load-more. onHandleMessage checks it so that only page 0 clears the
     * list or shows the empty image.
     */
    int page = 0;

    @Override
    public void onRefresh() {
        // Old rows stay on screen until the page 0 reply arrives and clears the adapter.
        page = 0;
        if (type.equals("product"))
            myStringRequest("https://api.cloudstore.example/public/wms/warehouse_product_index?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 101);
        else if (type.equals("in"))
            myStringRequest("https://api.cloudstore.example/public/code/warehouse_product_in?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 102);
        else if (type.equals("out"))
            myStringRequest("https://api.cloudstore.example/public/code/warehouse_product_out?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 103);
        else
            wList.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the first load-more after a refresh asks for
        // page 1.
        page++;
        if (type.equals("product"))
            myStringRequest("https://api.cloudstore.example/public/wms/warehouse_product_index?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 101);
        else if (type.equals("in"))
            myStringRequest("https://api.cloudstore.example/public/code/warehouse_product_in?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 102);
        else if (type.equals("out"))
            myStringRequest("https://api.cloudstore.example/public/code/warehouse_product_out?warehouse=" + warehouse_uuid + "&page=" + page, MyToken.getInstance().getToken(), 103);
        else
            wList.loadMoreComplete();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_warehouse_product) {
            showDialog("数据初始化中...");
            // The post body holds two fields: the warehouse id and the mode taken from the intent.
            Map<String, String> map = new HashMap<>();
            map.put("warehouse", warehouse_uuid);
            map.put("type", mode);
            myStringRequestPost("https://api.cloudstore.example/public/code/warehouse_batch", map, MyToken.getInstance().getToken(), 100);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 100) {
            Gson gson = new Gson();
            // The batch reply supplies the new stock-in id and batch id. The scan screen receives
            // both, together with the warehouse id.
            StockNumber stockNumber = gson.fromJson(msg.obj.toString(), StockNumber.class);
            Bundle bundle = new Bundle();
            bundle.putString("warehouse_uuid", warehouse_uuid);
            bundle.putString("in_uuid", stockNumber.getContent().getProduct_in().getIn_uuid());
            bundle.putString("batch_uuid", stockNumber.getContent().getBatch_uuid());
            // Mode and mark are both fixed to "product_in" for the scan screen, whatever mode was
            // posted.
            bundle.putString("mode", "product_in");
            bundle.putString("mark", "product_in");
            openActivity(ScanCodeWarehouseActivity.class, bundle);
        } else if (msg.what == 101) {
            Gson gson = new Gson();
            WarehouseProduct warehouseProduct = gson.fromJson(msg.obj.toString(), WarehouseProduct.class);
            if (warehouseProduct.getContent() != null && warehouseProduct.getContent() != null && warehouseProduct.getContent().size() > 0) {
                // Clearing here rather than in onRefresh keeps the old rows until fresh page 0
                // data replaces them.
                if (page == 0)
                    adapter.clear();
                adapter.setContent(warehouseProduct.getContent());
                mLoadingPage.setVisibility(View.GONE);
            } else {
                // An empty first page shows the empty image. An empty later page leaves the rows
                // already loaded.
                if (page == 0) {
                    mLoadingPage.setVisibility(View.VISIBLE);
                    mLoadingPage.setLodingImg(1);
                }
            }
        } else if (msg.what == 102) {
            Gson gson = new Gson();
            WarehouseIn warehouseIn = gson.fromJson(msg.obj.toString(), WarehouseIn.class);
            if (warehouseIn.getContent() != null && warehouseIn.getContent().getContent() != null && warehouseIn.getContent().getContent().size() > 0) {
                if (page == 0)
                    adapter.clear();
                // Stock-in rows go through setInLists, while product rows use setContent and
                // stock-out rows use setOutLists.
                adapter.setInLists(warehouseIn.getContent().getContent());
            } else {
                if (page == 0) {
                    mLoadingPage.setVisibility(View.VISIBLE);
                    mLoadingPage.setLodingImg(1);
                }
            }
        } else if (msg.what == 103) {
            Gson gson = new Gson();
            ProductOut product_out = gson.fromJson(msg.obj.toString(), ProductOut.class);
            if (product_out.getContent() != null && product_out.getContent().getContent() != null && product_out.getContent().getContent().size() > 0) {
                if (page == 0)
                    adapter.clear();
                adapter.setOutLists(product_out.getContent().getContent());
            } else {
                if (page == 0) {
                    mLoadingPage.setVisibility(View.VISIBLE);
                    mLoadingPage.setLodingImg(1);
                }
            }
        }
        // Both indicators are closed after every reply, including the batch reply and failures,
        // because the handler does not track which gesture started the request.
        wList.refreshComplete();
        wList.loadMoreComplete();
    }
}
