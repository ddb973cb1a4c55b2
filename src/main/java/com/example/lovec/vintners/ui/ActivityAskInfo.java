/*
 * Shows one inquiry record's product header above a paged, sortable list of QuteWine quotes for
 * that record. The header comes from one of two extras, chosen by ft, and the record id taken from
 * it is kept in id for every later request. Each fetch runs initDataList on a background thread,
 * which passes the result to listData on the UI thread; listData appends to list and hands it to
 * the adapter. The shared fields page and sortby decide which page and which order are requested,
 * and refresh, sort clicks and load-more all use the same fetch.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ActivityAskInfoAdapter;
import com.example.lovec.vintners.entity.QuickQuoteNotificationData;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.myinterface.BaiduClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_ask_info)
@WindowFeature({Window.FEATURE_NO_TITLE})
public class ActivityAskInfo extends Activity implements XRecyclerView.LoadingListener, View.OnClickListener {
    //标题
    @ViewById(R.id.item_qute_img)
    ImageView item_qute_img;
    @ViewById(R.id.view_commodity_name)
    TextView view_commodity_name;
    @ViewById(R.id.view_need_count)
    TextView view_need_count;
    @ViewById(R.id.view_all_count)
    TextView view_all_count;
    @ViewById(R.id.view_askinfo_list)
    XRecyclerView xRecyclerView;
    @ViewById(R.id.product_search_order)
    TextView product_search_order;
    @ViewById(R.id.product_search_distanceOrder)
    TextView product_search_distanceOrder;
    @ViewById(R.id.product_search_priceOrder)
    TextView product_search_priceOrder;
    LinearLayout layout_back;
    ActivityAskInfoAdapter attributeAdapter;
    @RestService
    BaiduClient baiduClient;
    @Extra
    SdInqRecord sdInqRecord;
    @Extra
    QuickQuoteNotificationData data;
    @Extra
    Boolean ft;
    // page counts from zero and each call asks for pageSize rows, so page 2 requests rows 40 to
    // 59.
    int page = 0;
    int pageSize = 20;
    // id holds the record id as text; initDataList parses it with Long.valueOf, so it must be
    // numeric before any fetch runs.
    String id="";
    // sortby is passed unchanged to the server as the sort argument; onClick replaces it with one
    // of three other values.
    private String sortby = "timestamp:-1";
    private ArrayList<QuteWine> list = new ArrayList<>();

    @AfterViews
    void init() {
        initView();
        // When ft is true the header is read from sdInqRecord; when it is false it is read from
        // data. Only the matching extra is touched.
        if (ft) {
            initData();
        } else {
            initDatas();
        }
    }

    private void initView() {
        product_search_order.setOnClickListener(this);
        product_search_distanceOrder.setOnClickListener(this);
        product_search_priceOrder.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(this);
        attributeAdapter = new ActivityAskInfoAdapter(this);
        xRecyclerView.setAdapter(attributeAdapter);
    }

    @Click(R.id.layout_back)
    void back() {
        finish();
    }

    private void initData() {
        xRecyclerView.setRefreshing(true);
        view_all_count.setText(sdInqRecord.getStatus() + "");
        view_commodity_name.setText(sdInqRecord.getProduct().getProductName());
        view_need_count.setText(sdInqRecord.getTips());
        GlideHelper.getInstance().bindImage(item_qute_img, sdInqRecord.getProduct().getHeadImage());
        xRecyclerView.refreshComplete();
        // The record id is copied into the field before the first fetch, so refresh, load-more and
        // sort clicks can reuse it.
        id=sdInqRecord.getId()+"";
        initDataList(page, id);
    }

    void initDatas() {
        xRecyclerView.setRefreshing(false);
        view_all_count.setText(data.getRecordCount() + "");
        view_commodity_name.setText(data.getProductName());
        view_need_count.setText(data.getTips());
        GlideHelper.getInstance().bindImage(item_qute_img, data.getHeadImage());
        xRecyclerView.refreshComplete();
        id=data.getId()+"";
        initDataList(page, id);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes listData clear the list before it adds the new first page.
        page = 0;
        initDataList(page, id);
        // The fetch is asynchronous, so the refresh indicator is stopped at once rather than after
        // the data arrive.
        xRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        xRecyclerView.loadMoreComplete();

        page += 1;
        // More rows are fetched only when the adapter already holds at least page*pageSize rows,
        // that is, when every earlier page came back full. With 40 rows and page now 2, 40 >= 40
        // fetches page 2. With 35 rows, 35 < 40 shows the toast instead.
        if (attributeAdapter.getList().size() >= page * pageSize) {
            initDataList(page, id);
        } else {
            Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();

        }
    }

    // Runs on a background thread and sets no-cache headers on the shared client before each call.
    // Any exception, including one from a non-numeric id, is printed and dropped, so the list
    // stays as it was.
    @Background
    void initDataList(int page, String id) {
        try {
            baiduClient.setHeader("CacheControl", "no-cache");
            baiduClient.setHeader("Pragma", "no-cache");
            baiduClient.setHeader("Expires", "-1");
            PriceSquare<QuteWine> infoData = baiduClient.getProductByRecordIdList(Long.valueOf(id), page, pageSize, sortby);
            listData(infoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Posted to the UI thread. A null or empty result is ignored, so a refresh that returns
    // nothing keeps the old rows. It reads the field page, not the argument that was passed to
    // initDataList, to decide whether to clear the list.
    @UiThread
    void listData(PriceSquare<QuteWine> productList) {
        if (productList != null && productList.getContents() != null && productList.getContents().size() > 0) {
            if (page == 0) {
                list.clear();
            }
            this.list.addAll(productList.getContents());
            attributeAdapter.setList(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_search_order:
                sortby = "timestamp:1";
                break;
            case R.id.product_search_distanceOrder:
                sortby = "distance:1";
                break;
            case R.id.product_search_priceOrder:
                sortby = "price:1";
                break;
            default:
                break;
        }
        // Every change of order restarts at page 0, so the list is cleared when the new results
        // arrive.
        page=0;
        initDataList(page,id);
    }
}
