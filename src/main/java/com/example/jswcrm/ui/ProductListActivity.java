/*
 * Shows a paged product list fetched with the stored access token. A refresh resets to page 0, and
 * load-more moves to the next page. Every reply arrives in onHandleMessage, and ft records whether
 * the pending request was a refresh or a load-more. The LoadingPage overlay shows an empty state
 * (image 1) or an error state (image 2), and its retry button starts a new first-page load.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ProductListAdapter;
import com.example.jswcrm.json.product.ProductList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

public class ProductListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView product_list;
    ProductListAdapter adapter;
    String type;
    Map<String, String> toKen;
    LoadingPage loadingPage;
    /**
     * Zero-based page index. It is raised before each load-more request and lowered again when
     * that request fails.
     */
    int page = 0;
    /**
     * True while a refresh reply is expected, false for load-more. It decides whether the adapter
     * is cleared.
     */
    Boolean ft = true;
    TextView product_analysis;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The caller's "type" extra is passed straight to the list adapter.
        type = getIntent().getExtras().getString("type");
        toKen = MyToken.getInstance().getMapToken();
        loadingPage = (LoadingPage) findViewById(R.id.product_loding);
        loadingPage.setVisibility(View.GONE);
        product_list = (XRecyclerView) findViewById(R.id.product_list);
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        product_list.setHasFixedSize(true);
        product_list.setRefreshProgressStyle(22);
        product_list.setLoadingMoreProgressStyle(7);
        product_list.setArrowImageView(R.drawable.iconfont_downgrey);
        product_list.setLoadingListener(this);
        adapter = new ProductListAdapter(type, this);
        product_list.setAdapter(adapter);
        showDialog("产品获取中... ...");
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {

            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                showDialog("产品获取中... ...");
                // Retry resets to a first-page refresh, so the reply clears the list.
                ft = true;
                page = 0;
                myStringRequest("https://203.0.113.10:37777/api/products", toKen.get("access_token"), 101);
            }
        });
        getView(R.id.product_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.getStartActivityIntent(ProductListActivity.this, "com.example.oa.activityanalyze.activityanalyzeproduct.ActivityAnalyzeProduct");
            }
        });
        // Starts the first load as a refresh of page 0.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ft = true;
        page = 0;
        myStringRequest("https://203.0.113.10:37777/api/products?page=" + page, toKen.get("access_token"), 101);
    }

    @Override
    public void onLoadMore() {
        // Stops the load-more indicator right away. It is stopped again when the reply arrives.
        product_list.loadMoreComplete();
        ft = false;
        page++;
        myStringRequest("https://203.0.113.10:37777/api/products?page=" + page, toKen.get("access_token"), 101);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Only refresh replies clear the adapter before new items are set.
        if (ft) {
            product_list.refreshComplete();
            adapter.clear();
        } else {
            product_list.loadMoreComplete();
        }
        // 2 signals a failed request
        if (msg.what != 2) {
            // This Gson reads only fields marked @Expose.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (msg.what == 101) {
                try {
                    ProductList productList = gson.fromJson(msg.obj.toString(), ProductList.class);
                    if (productList.getContent() != null && productList.getContent().getContent() != null && productList.getContent().getContent().size() > 0) {
                        adapter.setContent(productList.getContent().getContent());
                    } else {
                        // An empty reply shows the empty state only on page 0. On later pages the
                        // current list simply stays.
                        if (page == 0) {
                            loadingPage.setVisibility(View.VISIBLE);
                            loadingPage.setLodingImg(1);
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure the error overlay appears only for a refresh, and the
                    // page is rolled back. For example, a failed page 3 drops back to 2, so the
                    // next load-more asks for page 3 again.
                    if (ft) {
                        loadingPage.setVisibility(View.VISIBLE);
                        loadingPage.setLodingImg(2);
                    }
                    if (page > 0) {
                        page--;
                    }
                }

            }
        } else {
            // On a failed request the error overlay always appears. A load-more also undoes its
            // page increment.
            loadingPage.setVisibility(View.VISIBLE);
            loadingPage.setLodingImg(2);
            if (ft == false) {
                page--;
            }
        }

    }

}
