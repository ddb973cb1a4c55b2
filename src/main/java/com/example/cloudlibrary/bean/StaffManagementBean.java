/*
 * Manages the staff list shown by EmployeeManagementActivity: it loads the list page by page,
 * filters the loaded rows by name, deletes a staff member and opens AddStaffActivity to edit one.
 * All loaded rows are kept in listItemContents. The callback fills or extends that list and hands
 * it to the adapter, and searchContact filters it without new requests. Replies split on wat: 100
 * is a list page, and 101 is parsed as Result. A 101 reply's message is toasted, and the list
 * reloads from page 1 when errCode is 0.
 */
package com.example.cloudlibrary.bean;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.StaffListBeanAdapter;
import com.example.cloudlibrary.ui.founder.AddStaffActivity;
import com.example.cloudlibrary.ui.founder.EmployeeManagementActivity;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.json.staff.StaffList;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StaffManagementBean extends BaseDataBean<BaseActivitys> implements XRecyclerView.LoadingListener {
    NetWorkRequest netWorkRequest;
    StaffListBeanAdapter adapter;
    /**
     * Both spinners stop and the dialog is dismissed before parsing, so the UI is left idle even
     * when a parse error is caught below.
     */
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            activity.dismissDialog();
            activitys.mxRecyclerView.refreshComplete();
            activitys.mxRecyclerView.loadMoreComplete();
            // Any exception, such as a reply without content, is printed and the list is left as
            // it was.
            try {
                if (wat == 100) {
                    StaffList staffList = JSON.parseObject(obj, StaffList.class);
                    if (staffList.getContent().getContent().size() > 0) {
                        activitys.mLoadingPage.setVisibility(View.GONE);
                        // Kept apart from the adapter so searchContact can filter this list and
                        // later restore it in full. A later page is added to it.
                        if (page == 1) {
                            listItemContents = staffList.getContent().getContent();
                        } else {
                            listItemContents.addAll(staffList.getContent().getContent());
                        }
                        // The adapter gets the full stored list here, so any non-empty reply drops
                        // a filter set by searchContact.
                        adapter.setList(listItemContents);
                    } else if (page > 1) {
                        // An empty later page keeps the rows, and the next load-more asks for it
                        // again.
                        page--;
                    } else {
                        // An empty first page also clears the stored rows, so a later search finds
                        // nothing.
                        listItemContents = new ArrayList<>();
                        adapter.setList(listItemContents);
                        activitys.mLoadingPage.setLodingImg(1);
                        activitys.mLoadingPage.setVisibility(View.VISIBLE);
                    }
                } else if (wat == 101) {
                    Result result = JSON.parseObject(obj, Result.class);
                    Toast.makeText(activitys, result.getMsg(), Toast.LENGTH_LONG).show();
                    // Only errCode 0 reloads from page 1. Any other code shows its message and
                    // leaves the list as it is.
                    if (result.getErrCode() == 0) {
                        onRefresh();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            activitys.mxRecyclerView.refreshComplete();
            activitys.mxRecyclerView.loadMoreComplete();
            // Any failure shows the loading page with setLodingImg(2). Its retry listener hides
            // the page again and reloads through initDate.
            activitys.mLoadingPage.setLodingImg(2);
            activitys.mLoadingPage.setVisibility(View.VISIBLE);
        }
    };
    /**
     * One-based. initDate and onRefresh both reset it to 1.
     */
    int page = 1;
    //已加载的员工列表，供本地搜索使用
    List<StaffListItemContent> listItemContents = new ArrayList<>();
    EmployeeManagementActivity activitys;
    public StaffManagementBean(BaseActivitys activity, MyHandler handler) {
        super(activity, handler);
        // The activity must be an EmployeeManagementActivity, or the cast throws. Its
        // mxRecyclerView and mLoadingPage must already be set, because initViews reads them.
        activitys = (EmployeeManagementActivity) activity;
        initViews();
    }

    @Override
    public void initViews() {
        activitys.mxRecyclerView.setLoadingListener(this);
        activitys.mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                activitys.mLoadingPage.setVisibility(View.GONE);
                initDate();
            }
        });
        activitys.mLoadingPage.setVisibility(View.GONE);
        adapter = new StaffListBeanAdapter(activitys, R.layout.staff_list_bean_item);
        activitys.mxRecyclerView.setAdapter(adapter);
        adapter.setMyDeleteItem(new StaffListBeanAdapter.MyDeleteItem() {
            @Override
            public void myDelete(StaffListItemContent itemContent, int position) {
                // The row is not removed locally. The list changes only when a later reload brings
                // fresh data.
                InterfaceAddress.getInstance().deleteCompanyStaff(netWorkRequest, itemContent.getStaff_uuid());
            }
        });
        adapter.setMyEditorialItem(new StaffListBeanAdapter.MyEditorialItem() {
            @Override
            public void myEdit(StaffListItemContent itemContent, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "edit");
                bundle.putSerializable("content", itemContent);
                // The editor receives the item under content, with type set to edit.
                activity.openActivity(AddStaffActivity.class, bundle);
            }
        });
        // The listeners above read this field only when they fire, so creating it last still
        // works.
        netWorkRequest = new NetWorkRequest(activitys, iNetWorkData);
    }

    @Override
    public void initDate() {
        activitys.showDialog("读取中...");
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    /**
     * Matches by case-sensitive substring on getName, over the rows loaded so far. For example,
     * with rows Alice and Malice, the search lic keeps both, while Ali keeps only Alice. A null or
     * empty search restores every loaded row.
     */
    public void searchContact(String search) {
        if (search != null && search.length() > 0) {
            List<StaffListItemContent> serchList = new ArrayList<>();
            for (StaffListItemContent itemContent : listItemContents) {
                if (itemContent.getName().contains(search)) {
                    serchList.add(itemContent);
                }
            }
            // serchList is a new list, so filtering never changes listItemContents.
            adapter.setDatas(serchList);
        } else {
            adapter.setDatas(listItemContents);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 again, and load-more for the page after the last one loaded.
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. An empty later page steps it back, but a failed one does
        // not.
        page++;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest, page);
    }
}
