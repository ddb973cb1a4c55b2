/*
 * Lets the user pick products for a contract and returns the choice to the caller as result 101
 * under "content". The pType extra selects the source. "1" loads the paged channel-1 product list
 * (what 101), "3" loads the products of the customer companyUUid (what 103), and any other value
 * loads order products (what 102) according to the company details' level. onHandleMessage parses
 * each reply into the adapter. For 102 it pre-selects products already in the passed list; for 103
 * it copies each entry into an OrderProductContent. Paging follows the page/ft refresh pattern,
 * but only pType "1" sends load-more requests.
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
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractProductAdapter;
import com.example.jswcrm.bean.ContractProduct;
import com.example.jswcrm.json.orderProduct.JXSOrderProduct;
import com.example.jswcrm.json.orderProduct.JXSOrderProductContent;
import com.example.jswcrm.json.orderProduct.OrderProduct;
import com.example.jswcrm.json.orderProduct.OrderProductContent;
import com.example.jswcrm.json.product.ProductList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractSelectProductActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView product_list;
    ContractProductAdapter adapter;
    String pType;
    ComapnyDetailsContent details;
    String companyUUid;
    String cType;
    RippleView select_product_ok;
    /**
     * Replaced in initAfter by the map from MyToken; requests for what 101 and 102 take
     * access_token from it.
     */
    Map<String, String> toKen = new HashMap<>();
    LoadingPage loadingPage;
    int page = 0;
    Boolean ft = true;
    /**
     * Starts empty. For pType "2" and "3" it is replaced by the "pList" extra and used only to
     * pre-mark already chosen products in 102 replies.
     */
    ArrayList<ContractProduct> productList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_select_product;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        pType = bundle.getString("pType");
        // Company details, cType, companyUUid and the chosen list are read only for types "2" and
        // "3"; for other types they keep their defaults.
        if (pType.equals("2") || pType.equals("3")) {
            details = (ComapnyDetailsContent) bundle.getSerializable("details");
            cType = bundle.getString("cType");
            companyUUid = bundle.getString("companyUUid");
            productList = (ArrayList<ContractProduct>) bundle.getSerializable("pList");//已选产品
        }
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
        adapter = new ContractProductAdapter(this, pType);
        product_list.setAdapter(adapter);
        // The dialog is shown before the first request, which is sent by the onRefresh call at the
        // end of this method.
        showDialog("产品获取中... ...");
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });
        select_product_ok = (RippleView) findViewById(R.id.select_product_ok);
        select_product_ok.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                // Types "2" and "3" return the order-product list and type "1" returns the product
                // list; any other type returns a bundle without "content".
                if (pType.equals("2") || pType.equals("3")) {
                    bundle.putSerializable("content", adapter.getOrderProductContents());
                } else if (pType.equals("1")) {
                    bundle.putSerializable("content", adapter.getContent());
                }
                it.putExtras(bundle);
                setResult(101, it);
                finish();
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ft = true;
        page = 0;
        if (pType.equals("1")) {
            myStringRequest("https://203.0.113.10:37777/api/products?channel=1&page=" + page, toKen.get("access_token"), 101);
        } else if (pType.equals("3")) {
            // The customer product request uses the token from getToken rather than the map, and
            // its reply arrives as what 103.
            myStringRequest("https://203.0.113.10:37777/api/customer/" + companyUUid + "/products", MyToken.getInstance().getToken(), 103, "2");
        } else {
            // On the order path, the adapter is emptied before the request is sent.
            adapter.clear();
            if (details != null) {
                // Level 1 queries by the details company as companyUuidJss. Level 2 with cType "2"
                // sends the details company as companyUuidZd and companyUUid as companyUuidJss.
                if (details.getLevel() == 1) {
                    myStringRequest("https://203.0.113.10:37777/api/orders/getproduct?companyUuidJss=" + details.getCompany().getCompanyUUID(), toKen.get("access_token"), 102);
                } else if (details.getLevel() == 2 && cType.equals("2")) {
                    myStringRequest("https://203.0.113.10:37777/api/orders/getproduct?companyUuidZd=" + details.getCompany().getCompanyUUID() + "&companyUuidJss=" + companyUUid, toKen.get("access_token"), 102);
                } else {
                    // No request is sent in this case, so no reply will come; the dialog and
                    // refresh indicator are closed here instead.
                    dismissDialog();
                    product_list.refreshComplete();
                }
            } else {
                // Without company details, only the passed companyUUid is used.
                myStringRequest("https://203.0.113.10:37777/api/orders/getproduct?companyUuidJss=" + companyUUid, toKen.get("access_token"), 102);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The indicator is ended at once, and ended again when the reply arrives.
        product_list.loadMoreComplete();
        ft = false;
        page = page + 1;
        // Only type "1" is paged. For other types the page still advances but nothing is
        // requested, until the next refresh resets it.
        if (pType.equals("1")) {
            myStringRequest("https://203.0.113.10:37777/api/products?channel=1&page=" + page, toKen.get("access_token"), 101);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // ft decides whether the reply ends a refresh and replaces the rows, or ends a load-more
        // and keeps them.
        if (ft) {
            product_list.refreshComplete();
            adapter.clear();//清除数据
        } else {
            product_list.loadMoreComplete();
        }
        // What 2 is treated as a failed request; a failed load-more steps the page back so it can
        // be retried.
        if (msg.what == 2) {
            loadingPage.setVisibility(View.VISIBLE);
            loadingPage.setLodingImg(2);
            if (!ft) {
                page--;
            }
        } else if (msg.what == 101) {
            // Only fields marked @Expose are read from the reply.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            ProductList productContent = gson.fromJson(msg.obj.toString(), ProductList.class);
            // An empty first page shows the empty image; an empty later page leaves the existing
            // rows.
            if (productContent.getContent() == null || productContent.getContent().getContent() == null || productContent.getContent().getContent().size() <= 0) {
                if (page == 0) {
                    loadingPage.setVisibility(View.VISIBLE);
                    loadingPage.setLodingImg(1);
                }
            } else {
                adapter.setContent(productContent.getContent().getContent());
            }
        } else if (102 == msg.what) {
            //订单产品
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            OrderProduct orderProduct = gson.fromJson(msg.obj.toString(), OrderProduct.class);
            if (orderProduct.getContent() != null && orderProduct.getContent().size() > 0) {
                // A reply entry is marked selected when both its name and channel equal an entry
                // in the chosen list. For example, if the list holds (A, channel 1), reply entries
                // (A, 1) and (A, 2) yield only the first as selected.
                if (productList.size() > 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        for (int j = 0; j < orderProduct.getContent().size(); j++) {
                            if (productList.get(i).productName.equals(orderProduct.getContent().get(j).getProductName()) && productList.get(i).channel.equals(orderProduct.getContent().get(j).getChannel())) {
                                orderProduct.getContent().get(j).setSelect(true);
                            }
                        }
                    }
                }
                adapter.setOrderProductContents(orderProduct.getContent());
            }
        } else if (103 == msg.what) {
            //客户产品
            ArrayList<com.example.jswcrm.json.orderProduct.OrderProductContent> orderProductContent = new ArrayList<>();
            Gson gson = new Gson();
            JXSOrderProduct jxsOrderProduct = gson.fromJson(msg.obj.toString(), JXSOrderProduct.class);
            if (jxsOrderProduct.getContent() != null && jxsOrderProduct.getContent().size() > 0) {
                for (JXSOrderProductContent jxsOrderProductContent : jxsOrderProduct.getContent()) {
                    // Each entry is copied into an unselected OrderProductContent, so the adapter
                    // gets the same type as on the 102 path; no pre-selection is applied here.
                    OrderProductContent ordercontent = new OrderProductContent();
                    ordercontent.setSelect(false);
                    ordercontent.setChannel(jxsOrderProductContent.getChannel());
                    ordercontent.setPrice(jxsOrderProductContent.getPrice());
                    ordercontent.setProductCode(jxsOrderProductContent.getProductCode());
                    ordercontent.setProductImage(jxsOrderProductContent.getProductImage());
                    ordercontent.setProductName(jxsOrderProductContent.getProductName());
                    orderProductContent.add(ordercontent);
                }
                if (orderProductContent.size() > 0) {
                    adapter.setOrderProductContents(orderProductContent);
                }
            }
        }
    }
}
