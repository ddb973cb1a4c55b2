/*
 * Lists staff on SelectSettingManagementActivity and lets the user toggle a selected flag on each
 * row by tapping it. onStart runs as the BasePlugin hook: it takes the parent activity, builds the
 * request and the adapter, registers this bean as loading and item-click listener, shows a dialog
 * and loads page 1. onRefresh and onLoadMore set the one-based page and call getStaffList. The
 * callback then reads page to choose between replacing and appending rows.
 */
package com.example.cloudlibrary.bean;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.bridetia.activity.BasePlugin;
import com.example.base_library.BaseAdapter.MyMultiItemTypeAdapter;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SelectSettingManagementAdapter;
import com.example.cloudlibrary.ui.founder.SelectSettingManagementActivity;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.json.staff.StaffList;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectSettingManagementBean extends BasePlugin implements XRecyclerView.LoadingListener, MyMultiItemTypeAdapter.OnItemClickListener {
    /**
     * Set in onStart. Every callback reads its views through this field, so no callback may run
     * before onStart.
     */
    SelectSettingManagementActivity ssmActivity;
    SelectSettingManagementAdapter adapter;
    NetWorkRequest netWorkRequest;
    //搜索EditView
    EditText search_content;
    /**
     * Callback given to netWorkRequest. It reads page, which is declared below it, but only when a
     * reply arrives, after all field initializers have run.
     */
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            // Every reply dismisses the dialog and stops both spinners first. Only tag 100 is
            // parsed.
            ssmActivity.dismissDialog();
            ssmActivity.mXRecyclerView.refreshComplete();
            ssmActivity.mXRecyclerView.loadMoreComplete();
            if (wat == 100) {
                StaffList staffList = JSON.parseObject(obj, StaffList.class);
                // A non-empty first page replaces the adapter contents; later pages are appended.
                if (staffList.getContent().getContent().size() > 0) {
                    ssmActivity.mLoadingPage.setVisibility(View.GONE);
                    if (page == 1) {
                        adapter.setList(staffList.getContent().getContent());
                    } else {
                        adapter.getDatas().addAll(staffList.getContent().getContent());
                        adapter.notifyDataSetChanged();
                    }
                } else if (page == 1) {
                    ssmActivity.mLoadingPage.setLodingImg(1);
                    ssmActivity.mLoadingPage.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void accessFailure(int wat) {
            ssmActivity.dismissDialog();
            ssmActivity.mXRecyclerView.refreshComplete();
            ssmActivity.mXRecyclerView.loadMoreComplete();
            // Any failure, on any page, shows the loading page over the list with setLodingImg(2).
            // Page keeps its advanced value.
            ssmActivity.mLoadingPage.setLodingImg(2);
            ssmActivity.mLoadingPage.setVisibility(View.VISIBLE);
        }
    };
    /**
     * One-based: 1 is the first page.
     */
    int page = 1;

    @Override
    public void onStart() {
        super.onStart();
        ssmActivity = (SelectSettingManagementActivity) getParentActivity();
        search_content = (EditText) ssmActivity.getView(R.id.search_content);
        search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created here rather than in a constructor because ssmActivity is known only once onStart
        // has run.
        netWorkRequest = new NetWorkRequest(ssmActivity, iNetWorkData);
        adapter = new SelectSettingManagementAdapter(ssmActivity, R.layout.select_setting_management_item);
        ssmActivity.mXRecyclerView.setAdapter(adapter);
        ssmActivity.mXRecyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        ssmActivity.showDialog("数据读取中...");
        // Loads page 1. The dialog shown above is dismissed by either callback.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Flips the row's select flag on the stored object and redraws only that row. The set call
        // writes back the same object.
        StaffListItemContent listItemContent = adapter.getDatas().get(position);
        if (listItemContent.getSelect()) {
            listItemContent.setSelect(false);
        } else {
            listItemContent.setSelect(true);
        }
        adapter.getDatas().set(position, listItemContent);
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    public void submit() {

    }
}
