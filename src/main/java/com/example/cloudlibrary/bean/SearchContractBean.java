/*
 * Searches contracts by keyword for SearchActivity, paging through the results and showing them
 * through a ContractListAdapter on the activity's list. contractSearch stores the keyword and runs
 * onStart, which sends a request only for a non-empty keyword. onRefresh and onLoadMore reset or
 * advance page before calling onStart. Replies come back to success and accessFailure, and both
 * dismiss the activity's dialog.
 */
package com.example.cloudlibrary.bean;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.example.base_library.BaseDataListBean;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.ui.SearchActivity;
import com.example.data_library.InterfaceAddress;

public class SearchContractBean<T> extends BaseDataListBean {
    public SearchActivity searchActivity;
    NetWorkRequest netWorkRequest;
    String keyword;
    int page = 0;
    com.example.jswcrm.adapter.ContractListAdapter adapter;

    /**
     * The argument must be a SearchActivity, or the cast throws ClassCastException.
     */
    public SearchContractBean(T activity) {
        this.activity = (Activity) activity;
        searchActivity = (SearchActivity) activity;
        netWorkRequest = new NetWorkRequest(searchActivity, iNetWorkData);
    }

    public void contractSearch(String searchKeyword) {
        this.keyword = searchKeyword;
        onStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null or empty keyword sends nothing and shows a long toast asking for a keyword, also
        // when this runs from refresh or load-more.
        if (keyword != null && keyword.length() > 0) {
            InterfaceAddress.getInstance().getCompanyContractSearch(netWorkRequest, keyword, page);
        } else {
            Toast.makeText(activity, "请输入搜索关键字", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 0;
        onStart();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        onStart();
    }

    @Override
    public void success(String obj, int wat) {
        super.success(obj, wat);
        searchActivity.dismissDialog();
        Log.e("error", "obj=" + obj);
        com.example.jswcrm.json.contract.Contract contract = new com.google.gson.Gson().fromJson(obj, com.example.jswcrm.json.contract.Contract.class);
        // A new adapter is made for page 0 or for the first reply, so a new search drops the old
        // rows. Later pages pass their list to the existing adapter.
        if (page == 0 || adapter == null) {
            adapter = new com.example.jswcrm.adapter.ContractListAdapter(activity);
            searchActivity.mXRecyclerView.setAdapter(adapter);
        }
        if (contract != null && contract.getContent() != null && contract.getContent().getContent() != null) {
            adapter.setArrayList(contract.getContent().getContent());
        }
    }

    @Override
    public void accessFailure(int wat) {
        super.accessFailure(wat);
        searchActivity.dismissDialog();
        // Steps a later page back so the next load-more asks for it again. Page never goes below
        // 0.
        if (page > 0) {
            page--;
        }
    }
}
