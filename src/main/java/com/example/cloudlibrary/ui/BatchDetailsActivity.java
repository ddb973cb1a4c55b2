/*
 * Lists the codes of one batch in a two-column grid, one page at a time. It can also turn that
 * batch into stock in a warehouse. The list comes from a scan-in or scan-out query chosen by the
 * "type" extra, and its responses arrive as message 100. Stocking in runs as a chain: a button tap
 * starts a location fix, then getGps opens a stock-in document (message 101). From there the
 * activity either hands the new in_uuid to the scan screen or posts a one-step stock-in (message
 * 102). The "入库中..." dialog stays up across that whole chain.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.BatchDetailsAdapter;
import com.example.cloudlibrary.json.batchdetails.BatchDetails;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.batchNumber.StockNumber;
import com.example.data_library.tool.InitLocation;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量详情
 */

public class BatchDetailsActivity extends BaseActivity implements
        XRecyclerView.LoadingListener
        , RippleView.OnRippleCompleteListener {
    /**
     * Tapping this button takes the scanning path at message 101, which opens
     * ScanCodeWarehouseActivity.
     */
    RippleView scan_storage;
    /**
     * Tapping this button takes the one-step path at message 101, which posts the whole batch with
     * fast=1.
     */
    RippleView quick_storage;
    /**
     * Holds both stock-in buttons, so it is only shown when type is "in".
     */
    LinearLayout bottom_ll;
    XRecyclerView batch_list;
    LoadingPage batch_loadingPage;

    BatchDetailsAdapter adapter;

    /**
     * The page most recently requested; onHandleMessage reads it to decide whether to clear the
     * list and whether to show the empty or error page.
     */
    int page = 1;
    /**
     * These values are read only for type "in" and are forwarded unchanged into the stock-in
     * requests or the scan screen.
     */
    String mode, order, mark;

    /**
     * 类型
     * in   入库
     * out  出库
     */
    String type;
    /**
     * out_uuid and warehouse_uuid stay null unless type is "in"; batch_uuid is always read and
     * goes into every list URL.
     */
    String out_uuid, batch_uuid, warehouse_uuid;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_batch_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        batch_uuid = bundle.getString("batch_uuid");

        bottom_ll = (LinearLayout) findViewById(R.id.bottom_ll);
        bottom_ll.setVisibility(View.GONE);
        // Any type other than "in" leaves the stock-in extras unread and the bottom bar hidden.
        if (type.equals("in")) {
            out_uuid = bundle.getString("out_uuid");
            warehouse_uuid = bundle.getString("warehouse_uuid");
            mode = bundle.getString("mode");
            order = bundle.getString("order");
            mark = bundle.getString("mark");
            bottom_ll.setVisibility(View.VISIBLE);
        }

        scan_storage = (RippleView) findViewById(R.id.scan_storage);
        scan_storage.setOnRippleCompleteListener(this);

        quick_storage = (RippleView) findViewById(R.id.quick_storage);
        quick_storage.setOnRippleCompleteListener(this);

        batch_list = (XRecyclerView) findViewById(R.id.batch_list);
        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        batch_list.setLayoutManager(layoutManage);
        batch_list.setHasFixedSize(true);
        batch_list.setRefreshProgressStyle(22);
        batch_list.setLoadingMoreProgressStyle(7);
        batch_list.setArrowImageView(R.drawable.iconfont_downgrey);
        batch_list.setLoadingListener(this);

        batch_loadingPage = (LoadingPage) findViewById(R.id.batch_loadingPage);
        // The retry action hides the loading page and reloads from page 1.
        batch_loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rv) {
                batch_loadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });

        batch_loadingPage.setVisibility(View.GONE);
        adapter = new BatchDetailsAdapter();
        batch_list.setAdapter(adapter);

        // The first page is requested as soon as the screen is built, so the list never waits for
        // a pull-to-refresh.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Page is reset before the request, so a first-page reply clears older items. For example,
        // after loading pages 1–3, a refresh asks for "&page=1".
        page = 1;
        myStringRequest(getUrl() + "&page=" + page, MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onLoadMore() {
        // Page is advanced before the request, so the URL carries the new number; after page 1,
        // this sends "&page=2".
        page++;
        myStringRequest(getUrl() + "&page=" + page, MyToken.getInstance().getToken(), 100);
    }

    public String getUrl() {
        // For type "in" this returns the scan_in query; any other type gets scan_out. In both
        // cases the batch_uuid is appended, and callers add the page parameter.
        return type.equals("in") ? "https://api.shop.example/public/code/scan_in?batch_uuid=" + batch_uuid
                : "https://api.shop.example/public/code/scan_out?batch_uuid=" + batch_uuid;
    }

    /**
     * Stores the last location fix so the one-step path at message 101 can fill in address and
     * coordinates.
     */
    Map<String, Object> addressMaps;
    boolean scan;   // stock in by scanning rather than all at once

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.scan_storage || id == R.id.quick_storage) {
            // both first open a stock-in document (in_uuid), as the scan screen sends it for product_in
            scan = id == R.id.scan_storage;
            showDialog("入库中...");
            // Any earlier client is stopped and unregistered first, so a second tap does not leave
            // two clients delivering to myListener.
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
            mLocationClient.start();
        }
    }

    public LocationClient mLocationClient = null;
    /**
     * Fires once a location fix arrives and moves the stock-in chain on to opening a document.
     */
    public BDLocationListener myListener = new MyLocationListener(new ObtainGps() {
        @Override
        public void getGps(Map<String, Object> addressMap) {
            // The client is stopped on the first fix, so later location updates do not send more
            // warehouse_batch requests.
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
            }
            addressMaps = addressMap;
            Map<String, Object> maps = new HashMap<>();
            maps.put("warehouse", warehouse_uuid);
            maps.put("type", "product_in");
            // The reply arrives as message 101, which branches on scan.
            myStringRequestPost("https://api.shop.example/public/code/warehouse_batch", maps, MyToken.getInstance().getToken(), 101);
        }
    });

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 100) {
            dismissDialog();
            batch_list.refreshComplete();
            batch_list.loadMoreComplete();
            // Only a first-page reply clears the adapter; later pages go to setContent on top of
            // the items already shown.
            if (page == 1 && adapter.getContent().size() > 0) {
                adapter.clear();
            }
            Gson gson = new Gson();
            BatchDetails details = gson.fromJson((msg.obj).toString(), BatchDetails.class);
            // Each level of the reply is null-checked. An empty result only shows the empty page
            // (image 1) when it is page 1; an empty later page just stops loading more.
            if (details.getContent() != null && details.getContent().getContent() != null
                    && details.getContent().getContent().size() > 0) {
                batch_loadingPage.setVisibility(View.GONE);
                adapter.setContent(details.getContent().getContent());
            } else {
                if (1 == page) {
                    batch_loadingPage.setLodingImg(1);
                    batch_loadingPage.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.what == 2) {
            dismissDialog();
            batch_list.refreshComplete();
            batch_list.loadMoreComplete();
            if (1 == page) {
                batch_loadingPage.setLodingImg(2);
                batch_loadingPage.setVisibility(View.VISIBLE);
            }
        } else if (msg.what == 101) {
            Gson gson = new Gson();
            StockNumber bean = gson.fromJson(msg.obj.toString(), StockNumber.class);
            // The dialog is dismissed here only for the scanning path; the one-step path keeps it
            // up until message 102.
            if (bean.getContent() != null && scan) {
                dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("in_uuid", bean.getContent().getProduct_in().getIn_uuid());
                bundle.putString("batch_uuid", batch_uuid);
                bundle.putString("warehouse_uuid", warehouse_uuid);
                bundle.putString("mode", mode);
                bundle.putString("mark", mark);
                openActivity(ScanCodeWarehouseActivity.class, bundle);
            } else if (bean.getContent() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mark", mark);
                map.put("warehouse", warehouse_uuid);
                map.put("order", order);
                map.put("source_out_uuid", out_uuid);
                map.put("source_batch_uuid", batch_uuid);
                map.put("batch_uuid", batch_uuid);
                map.put("in_uuid", bean.getContent().getProduct_in().getIn_uuid());
                map.put("fast", 1);
                map.put("client", "android");
                // Province, city and district are joined with single spaces, so "A", "B" and "C"
                // become "A B C". The map key "lontitude" is read as written here.
                map.put("address", addressMaps.get("province") + " " + addressMaps.get("city") + " " + addressMaps.get("district"));
                map.put("longitude", String.valueOf(addressMaps.get("lontitude")));
                map.put("latitude", String.valueOf(addressMaps.get("latitude")));
                myStringRequestPost("https://api.shop.example/public/code/request", map, MyToken.getInstance().getToken(), 102);
            } else {
                dismissDialog();
            }
        } else if (msg.what == 102) {
            // The one-step stock-in reply is not parsed; it only closes the dialog opened in
            // onComplete.
            dismissDialog();
        }
    }
}
