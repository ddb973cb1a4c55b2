/*
 * Shows one list for a supplier, chosen by the type passed to the constructor: "1" lists the
 * supplier's products, "2" its contracts and "3" its costs. initAfter sets up the pull-to-refresh
 * list and the empty-state page, then calls onRefresh. onRefresh creates the matching adapter once
 * and sends the request with message code 101, 102 or 103. The response comes back through
 * onHandleMessage, which stops the refresh indicator and dialog and either fills the adapter or
 * shows the empty page. Loading is not paged: page is set to 0 and never advanced.
 */
package com.example.jswcrm.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SupplierDetailsListAdapter;
import com.example.jswcrm.json.contract.Contract;
import com.example.jswcrm.json.product.ProductList;
import com.example.jswcrm.json.supplier.SupplierContentContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 供应商详情列表
 */

public class SupplierDetailsListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    SupplierDetailsListAdapter adapter;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null,
     * and onRefresh then just closes the dialog.
     */
    String type;
    /**
     * Supplies the source uuid for the product request and the adapter, and the company uuid for
     * the contract and cost requests.
     */
    SupplierContentContent contentContent;
    XRecyclerView xRecyclerView;
    LoadingPage loadingPage;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_supplier_details_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        xRecyclerView = (XRecyclerView) findViewById(R.id.supplier_details_list);
        xRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(this);
        loadingPage = (LoadingPage) findViewById(R.id.supplier_details_loding);
        // The empty-state page's retry action repeats the first-page request.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                onRefresh();
            }
        });
        // Only the cost list gets a 20-pixel gap under every item.
        if ("3".equals(type)) {
            xRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    outRect.bottom = 20;
                }
            });
        }
        // Hidden until a response shows the list is empty; the progress dialog covers the first
        // load.
        loadingPage.setVisibility(View.GONE);
        showDialog("数据获取中...");
        onRefresh();

    }

    @Override
    protected void lazyLoad() {

    }

    public SupplierDetailsListFragment() {
    }

    public SupplierDetailsListFragment(String type, SupplierContentContent contentContent) {
        this.type = type;
        this.contentContent = contentContent;
    }

    int page = 0;

    @Override
    public void onRefresh() {
        // Always requests the first page. The adapter is created only on the first call, so later
        // refreshes reuse it.
        page = 0;
        if ("1".equals(type)) {
            if (adapter == null) {
                adapter = new SupplierDetailsListAdapter(getActivity(), "1", contentContent.getSourceuuid());
                xRecyclerView.setAdapter(adapter);
            }
            myStringRequest("https://203.0.113.1:37777/api/products?page=" + page + "&supplier=" + contentContent.getSourceuuid(), MyToken.getInstance().getToken(), 101);
            // Only the product branch also closes a pending load-more indicator.
            xRecyclerView.loadMoreComplete();
        } else if ("2".equals(type)) {
            if (adapter == null) {
                adapter = new SupplierDetailsListAdapter(getActivity(), "2", contentContent.getSourceuuid());
                xRecyclerView.setAdapter(adapter);
            }
            myStringRequest("https://203.0.113.1:37777/api/contracts?partAuuid=" + contentContent.getCompanyuuid() + "&page=" + page, MyToken.getInstance().getToken(), 102);
        } else if ("3".equals(type)) {
            if (adapter == null) {
                adapter = new SupplierDetailsListAdapter(getActivity(), "3", contentContent.getSourceuuid());
                xRecyclerView.setAdapter(adapter);
            }
            myStringRequest("https://203.0.113.1:37777/public/company/cost?a_company=" + contentContent.getCompanyuuid() + "&page=" + page, MyToken.getInstance().getToken(), 103);
        } else {
            // Unknown or missing type: no request is made, so only the dialog is closed.
            dismissDialog();
        }
    }

    @Override
    public void onLoadMore() {
        // No further pages are fetched; the indicator is simply closed.
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Runs for every message code, so the refresh indicator and dialog close even when the
        // body is not used.
        xRecyclerView.refreshComplete();
        dismissDialog();
        if (msg.what == 101) {
            // Product parsing fills only fields marked with @Expose. A null or empty inner list
            // shows the empty page instead of touching the adapter.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            ProductList productList = gson.fromJson(msg.obj.toString(), ProductList.class);
            if (productList.getContent() != null && productList.getContent().getContent() != null && productList.getContent().getContent().size() > 0
            ) {
                loadingPage.setVisibility(View.GONE);
                adapter.setProductContents(productList.getContent().getContent());
            } else {
                loadingPage.setLodingImg(1);
                loadingPage.setVisibility(View.VISIBLE);
            }
        } else if (msg.what == 102) {
            Gson gson = new Gson();
            Contract contract = gson.fromJson(msg.obj.toString(), Contract.class);
            if (contract != null && contract.getContent() != null && contract.getContent().getContent().size() > 0) {
                loadingPage.setVisibility(View.GONE);
                adapter.setContentContents(contract.getContent().getContent());
            }
            // The empty page is tied to page 0: a null contract, null content or empty contract
            // list shows it, and the adapter is left unchanged.
            if (page == 0) {
                if (contract == null || contract.getContent() == null || contract.getContent().getContent().size() <= 0) {
                    loadingPage.setVisibility(View.VISIBLE);
                    loadingPage.setLodingImg(1);
                }
            }

        } else if (msg.what == 103) {

        }
    }
}
