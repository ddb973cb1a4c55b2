/*
 * Shows a customer's products, keyed by the "uuid" extra, in a pull-to-refresh list and returns
 * the adapter's chosen content to the caller. onRefresh sends the product request with the stored
 * access token, and onHandleMessage handles the reply: it ends the spinner, fills the adapter, or
 * shows the loading page in an empty or error state. ft marks whether the pending reply belongs to
 * a refresh (true) or a load-more (false), and page counts load-more steps.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClientNexusProductAdapter;
import com.example.jswcrm.json.cproduct.ClientProduct;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:选择产品页面
 */

public class AddClientNexusProductActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_select_product;
    }

    Map<String,String> toKen = new HashMap<>();
    XRecyclerView product_list;//产品列表
    AddClientNexusProductAdapter adapter;
    LoadingPage loadingPage;
    RippleView select_product_ok;
    String uuid;
    int page = 0;
    /**
     * True while the latest action is a refresh; onHandleMessage uses it to choose between
     * clearing the list and ending a load-more.
     */
    Boolean ft = true;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        uuid = getIntent().getExtras().getString("uuid");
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
        adapter = new AddClientNexusProductAdapter(this,"1");
        product_list.setAdapter(adapter);
        showDialog("产品获取中... ...");
        // The retry hook hides the loading page and repeats the request with code 101, so the
        // reply goes through the 101 branch of onHandleMessage.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                showDialog("产品获取中... ...");
                myStringRequest("https://203.0.113.1:37777/api/customer/" + uuid + "/products", toKen.get("access_token"), 101);
            }
        });
        select_product_ok = (RippleView) findViewById(R.id.select_product_ok);
        // Confirm puts adapter.getContent() under "content" and finishes with result code 101.
        select_product_ok.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", adapter.getContent());
                intent.putExtras(bundle);
                setResult(101, intent);
                finish();
            }
        });
        onRefresh();
    }


    @Override
    public void onRefresh() {
        ft = true;
        page = 0;
        myStringRequest("https://203.0.113.1:37777/api/customer/" + uuid + "/products", toKen.get("access_token"),101,"2");
    }

    @Override
    public void onLoadMore() {
        // Only stops the footer spinner, sets ft to false and advances page; no request is sent
        // here, so page only feeds the empty-state check in onHandleMessage.
        product_list.loadMoreComplete();
        ft = false;
        page ++;
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // On a refresh the old rows are cleared before the reply is read, so a failed refresh
        // leaves the list empty behind the error page.
        if (ft) {
            product_list.refreshComplete();//刷新完成
            adapter.clear();
        }else {
            product_list.loadMoreComplete();//加载完成
        }

        // what 2 is handled as a failed request: the error image (2) is shown, and a failed
        // load-more rolls page back, e.g. from 1 to 0.
        if (msg.what == 2) {
            loadingPage.setVisibility(View.VISIBLE);
            loadingPage.setLodingImg(2);
            if (!ft){
                page --;
            }
        }else {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (msg.what == 101) {
                try {
                    ClientProduct productList = gson.fromJson(msg.obj.toString(), ClientProduct.class);
                    if (productList.getContent() != null && productList.getContent().size() > 0) {
                        adapter.setContent(productList.getContent());
                    } else if (page == 0) {
                        loadingPage.setVisibility(View.VISIBLE);
                        loadingPage.setLodingImg(1);
                    }
                } catch (Exception e){
                    loadingPage.setVisibility(View.VISIBLE);
                    loadingPage.setLodingImg(2);
                }
            }
        }
    }
}
