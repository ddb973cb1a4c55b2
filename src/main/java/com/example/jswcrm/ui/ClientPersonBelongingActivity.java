/*
 * Lets the user choose a staff member as the owner of one client. A paged staff list is loaded
 * into an XRecyclerView, where tapping a row toggles its selected flag. The right title button
 * submits the first selected staff member together with the client's custom UUID. A single request
 * object and callback serve both calls, and success tells them apart by the what code: 100 for the
 * staff list and 101 for the owner change. The field page is shared by the initial load,
 * pull-to-refresh, load-more and the retry on the loading page.
 */
package com.example.jswcrm.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ClientPersonBelongingAdapter;
import com.example.jswcrm.json.staff.StaffList;
import com.example.jswcrm.json.staff.StaffListItem;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置归属人
 */

public class ClientPersonBelongingActivity extends BaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener {

    XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    TextView right_button;
    NetWorkRequest netWorkRequest;//网络请求工具
    ComapnyDetailsContent details;//从上一级传递来的数据
    ClientPersonBelongingAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_person_belonging;
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry the client record under "details". onClick uses its
        // custom UUID.
        details = (ComapnyDetailsContent) getIntent().getExtras().getSerializable("details");
        right_button = (TextView) getView(R.id.right_button);
        right_button.setOnClickListener(this);
        ((TextView)getView(R.id.base_title)).setText("设置归属人");
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        // Retry goes through onRefresh, so it resets page to 1 and shows no progress dialog.
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                onRefresh();//重新申请数据
            }
        });
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);//设置布局
        mXRecyclerView.setHasFixedSize(true);
        //刷新和加载的动画
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        //设置下拉样式
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置刷新以及加载的监听器
        mXRecyclerView.setLoadingListener(this);
        //适配器的实例化
        adapter = new ClientPersonBelongingAdapter(this, R.layout.client_person_belonging_item);
        mXRecyclerView.setAdapter(adapter);
        // iNetWorkData is declared further down but is a field initializer. It has already been
        // assigned when initView runs, so the request object gets a non-null callback here.
        netWorkRequest = new NetWorkRequest(this, iNetWorkData);//网络请求工具使用设置
        adapter.setMyOnClick(new ClientPersonBelongingAdapter.MyOnClick() {
            @Override
            public void myOnClick(StaffListItemContent info, int position) {
                // This flips the selection of the tapped item. Several items can be selected at
                // once, but onClick submits only the first one in list order.
                // position is the row's list position, which counts the list's refresh header row.
                if (info.getSelect()){
                    adapter.getDatas().get(position - 1).setSelect(false);
                }else {
                    adapter.getDatas().get(position - 1).setSelect(true);
                }
                adapter.notifyItemChanged(position - 1);//只刷新这一项即可
            }
        });
    }
    /**
     * initDate, refresh and the retry from the loading page reset this to 1. Load-more advances it
     * by one before sending it.
     */
    int page = 1;
    @Override
    public void initDate() {
        // Only this first load shows the dialog. Refresh and load-more rely on the list's own
        // indicators. Every success or failure calls dismissDialog.
        showDialog("读取中...");
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest,page);
    }
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            dismissDialog();
            // Code 100 is the staff-list reply, parsed as StaffList. Its items are nested two
            // levels deep under content.
            if (what == 100){
                // Both completion calls are made because this callback does not record whether a
                // refresh or a load-more started the request.
                mXRecyclerView.refreshComplete();
                mXRecyclerView.loadMoreComplete();
                StaffList staffList = JSON.parseObject(obj, StaffList.class);
                if (staffList.getContent().getContent().size() > 0){
                    mLoadingPage.setVisibility(View.GONE);
                    // For later pages, the current rows are copied into a new list and the new
                    // page is appended to it. For example, 20 rows plus a 20-row page hands the
                    // adapter 40 rows. Page 1 replaces the rows outright.
                    if (page > 1) {
                        List<StaffListItemContent> all = new ArrayList<>(adapter.getDatas());
                        all.addAll(staffList.getContent().getContent());
                        adapter.setList(all);
                    } else {
                        adapter.setList(staffList.getContent().getContent());
                    }
                }else if (page > 1) {
                    page--;
                }else {
                    // An empty first page shows the loading page with image 1. A failed request
                    // uses image 2.
                    mLoadingPage.setLodingImg(1);
                    mLoadingPage.setVisibility(View.VISIBLE);
                }
            }else if (101 == what){
                Result result = JSON.parseObject(obj,Result.class);
                Toast.makeText(ClientPersonBelongingActivity.this,result.getMsg(),Toast.LENGTH_LONG).show();
                if (0 == result.getErrCode()){
                    finish();
                }
            }
        }

        @Override
        public void accessFailure(int what) {
            // Any failed request, staff list or owner change, ends both list indicators and shows
            // the loading page with image 2.
            dismissDialog();
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            mLoadingPage.setLodingImg(2);
            mLoadingPage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onRefresh() {
        page = 1;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest,page);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent. The success handler lowers it again when the
        // returned page is empty.
        page++;
        InterfaceAddress.getInstance().getStaffList(netWorkRequest,page);
    }

    @Override
    public void onClick(View v) {
        // Rows are scanned in adapter order and the first selected one wins. If no row is
        // selected, nothing is sent and no message is shown.
        StaffListItemContent list = null;
        for (StaffListItemContent one : adapter.getDatas()) {
            if (one.getSelect()){
                list = one;
                break;
            }
        }
        if (null != list) {
            showDialog("修改中...");
            // The staff fields come from the chosen row. The client is identified separately by
            // the custom UUID passed as the last argument.
            Map<String, Object> map = new HashMap<>();
            map.put("staffUUID", list.getStaff_uuid());
            map.put("personUUID", list.getPerson_uuid());
            map.put("operationPostCode", list.getPost_code());
            map.put("operationName", list.getName());
            map.put("operationDepartmentId", list.getDepartment_id());
            map.put("operationDepartmentName", list.getDepartment_name());
            InterfaceAddress.getInstance().setCustomerOwner(netWorkRequest, map, details.getCustomUuid());
        }
    }
}
