/*
 * Lists the employees returned for the module named by the "type" extra, which goes into the
 * request URL and picks the header text for "crm", "crm_order" and "crm_contract". The list loads
 * once in initAfter and again on pull-to-refresh or on a local "refresh" broadcast, and each reply
 * with what 101 is handed to the adapter. The add button opens the department picker with that
 * module key. The broadcast receiver stays registered from initAfter until onDestroy.
 */
package com.example.jswcrm.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AlreadySelectLookAdapter;
import com.example.jswcrm.json.look.Selected;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AlreadySelectLookActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        RippleView.OnRippleCompleteListener {

    TextView person_title;
    RippleView contract_add;
    XRecyclerView lookList;
    AlreadySelectLookAdapter adapter;
    String type;
    /**
     * Kept as a field so onDestroy can unregister refreshList from the same manager.
     */
    LocalBroadcastManager refresh;
    LinearLayout back;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_already_select_look;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        type = getIntent().getExtras().getString("type");
        person_title = (TextView) findViewById(R.id.person_title);
        lookList = (XRecyclerView) findViewById(R.id.lookList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AlreadySelectLookActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lookList.setLayoutManager(layoutManager);
        lookList.setHasFixedSize(true);
        lookList.setRefreshProgressStyle(22);
        lookList.setLoadingMoreProgressStyle(7);
        lookList.setArrowImageView(R.drawable.iconfont_downgrey);
        lookList.setLoadingListener(this);
        adapter = new AlreadySelectLookAdapter("1", AlreadySelectLookActivity.this);
        lookList.setAdapter(adapter);
        contract_add = (RippleView) findViewById(R.id.contract_add);
        contract_add.setOnRippleCompleteListener(this);
        showDialog("数据获取中...");
        // Sends the plain token from MyToken; the reply is handled in onHandleMessage under what
        // 101.
        myStringRequest("https://203.0.113.1:37777/api/modules/" + type + "/employees", MyToken.getInstance().getToken(), 101);

        refresh = LocalBroadcastManager.getInstance(this);//获取实例
        // Any local broadcast with the action "refresh" reloads the list through onRefresh.
        refresh.registerReceiver(refreshList, new IntentFilter("refresh"));
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A type that matches none of the three keys leaves the layout's default title.
        if (type.equals("crm")) {
            person_title.setText("可见人");
        } else if (type.equals("crm_order")) {
            person_title.setText("创建订单人员");
        } else if (type.equals("crm_contract")) {
            person_title.setText("创建合同人员");

        }
    }

    @Override
    public void onRefresh() {
        myStringRequest("https://203.0.113.1:37777/api/modules/" + type + "/employees", MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onLoadMore() {
        // There is no paging here, so load-more ends at once without a request.
        lookList.loadMoreComplete();


    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        lookList.refreshComplete();
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
            if (msg.what == 101) {
                // A reply that fails to parse is ignored and the current list stays; a null
                // content is skipped the same way.
                try {
                    Selected department = gson.fromJson(msg.obj.toString(), Selected.class);
                    if (department.getContent() != null) {
                        adapter.setArrayList(department.getContent());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private BroadcastReceiver refreshList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    public void onComplete(RippleView rippleView) {
        // Opens the department picker with the module key under "address"; no result is awaited,
        // so this list reloads only through pull-to-refresh or the broadcast.
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("selectType","1");//表示已选人的选择
        bundle.putString("address", type);
        openActivity(LookOverDepartmentActivity.class, bundle);

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver so the broadcast manager no longer holds this activity once it
        // is destroyed.
        if (refresh != null) {
            refresh.unregisterReceiver(refreshList);
        }
        super.onDestroy();
    }
}
