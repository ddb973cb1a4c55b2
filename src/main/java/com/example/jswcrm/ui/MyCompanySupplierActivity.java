package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.MyCompanySupplierAdapter;
import com.example.jswcrm.json.supplier.Supplier;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的供应商: the companies my company buys from, each with its products; tapping the level
 * label opens the supplier's details. It is the workspace's "merchants" tab (CloudMainTab creates
 * it as a fragment), and {@link Host} shows the same list as a screen of its own.
 */
public class MyCompanySupplierActivity extends BaseFragment implements XRecyclerView.LoadingListener {

    /** Supplier list of the signed-in company, paged from 0. */
    static final String SUPPLIERS_URL = "https://203.0.113.1:37777/api/suppliers?page=";

    XRecyclerView supplier_list;
    LoadingPage supplier_loding;
    MyCompanySupplierAdapter adapter;
    int page = 0;

    public static MyCompanySupplierActivity newInstance() {
        return new MyCompanySupplierActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_company_supplier;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        supplier_list = (XRecyclerView) findViewById(R.id.supplier_list);
        supplier_list.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        supplier_list.setRefreshProgressStyle(22);
        supplier_list.setLoadingMoreProgressStyle(7);
        supplier_list.setArrowImageView(R.drawable.iconfont_downgrey);
        supplier_list.setLoadingListener(this);
        adapter = new MyCompanySupplierAdapter(getActivity());
        supplier_list.setAdapter(adapter);
        supplier_loding = (LoadingPage) findViewById(R.id.supplier_loding);
        supplier_loding.setVisibility(View.GONE);
        supplier_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                onRefresh();
            }
        });
        onRefresh();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        page = 0;
        myStringRequest(SUPPLIERS_URL + page, MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onLoadMore() {
        page++;
        myStringRequest(SUPPLIERS_URL + page, MyToken.getInstance().getToken(), 102);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        supplier_list.refreshComplete();
        supplier_list.loadMoreComplete();
        if (msg.what == 2) {
            if (page > 0) {
                page--;
            }
            return;
        }
        Supplier supplier = new Gson().fromJson(msg.obj.toString(), Supplier.class);
        boolean any = supplier != null && supplier.getContent() != null && supplier.getContent().getContent() != null
                && supplier.getContent().getContent().size() > 0;
        if (msg.what == 101) {
            if (any) {
                adapter.setContent(supplier.getContent().getContent());
                supplier_loding.setVisibility(View.GONE);
            } else {
                adapter.getContent().clear();
                adapter.notifyDataSetChanged();
                supplier_loding.setVisibility(View.VISIBLE);
                supplier_loding.setLodingImg(1);
            }
        } else if (msg.what == 102) {
            if (any) {
                adapter.getContent().addAll(supplier.getContent().getContent());
                adapter.notifyDataSetChanged();
            } else {
                page--;
            }
        }
    }

    /**
     * The supplier list as a screen of its own (opened from the CRM test hub).
     */
    public static class Host extends BaseActivity {

        @Override
        public int getLayoutResource() {
            return R.layout.activity_my_company_supplier;
        }

        @Override
        public void initAfter(Bundle savedInstanceState) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.supplier_container, new MyCompanySupplierActivity())
                        .commit();
            }
        }
    }
}
