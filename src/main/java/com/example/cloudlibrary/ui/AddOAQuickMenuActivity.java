/*
 * Lets the user choose which OA flow menus appear as quick navigation entries. It loads the flow
 * group list with request code 100, pre-selects rows whose id matches a flowId among the
 * quickNavses extra, and gives them to the adapter. The confirm RippleView posts the ids of the
 * selected rows with request code 101. On errCode 0 it sends a local "Refresh" broadcast and
 * finishes. onHandleMessage dismisses the dialog on every reply before branching on msg.what.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.AddOAQuickMenuAdapter;
import com.example.cloudlibrary.json.oa.OAHomeContentQuickNavs;
import com.example.cloudlibrary.json.oa.OAMenu;
import com.example.cloudlibrary.json.oa.OAMenuItem;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddOAQuickMenuActivity extends BaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener{
    XRecyclerView employeeList;
    LoadingPage mloding;
    TextView order_title;
    AddOAQuickMenuAdapter adapter;
    RippleView determine;
    ArrayList<OAHomeContentQuickNavs> quickNavses = new ArrayList<>();
    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_wait_goods;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Reuses the order-waiting layout, so its my_wac_list view is hidden and the header
        // retitled to suit this screen.
        findViewById(R.id.my_wac_list).setVisibility(View.GONE);
        // The caller must supply this extra: the 100 branch calls size() on it without a null
        // check.
        quickNavses = (ArrayList<OAHomeContentQuickNavs>) bundle.getSerializable("quickNavses");
        order_title = (TextView) findViewById(R.id.order_title);
        findViewById(R.id.bbBack).setOnClickListener(this);
        order_title.setText("请选择菜单");
        employeeList = (XRecyclerView) findViewById(R.id.orders_list);
        employeeList.setLayoutManager(MyLayoutManager.getLayoutManager(this,LinearLayoutManager.VERTICAL));
        employeeList.setHasFixedSize(true);
        employeeList.setRefreshProgressStyle(22);
        employeeList.setLoadingMoreProgressStyle(7);
        employeeList.setArrowImageView(R.drawable.iconfont_downgrey);
        employeeList.setLoadingListener(this);
        adapter = new AddOAQuickMenuAdapter(this);
        employeeList.setAdapter(adapter);

        mloding = (LoadingPage) findViewById(R.id.mloding);
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                // Retry hides the loading page and reloads directly, without a progress dialog.
                mloding.setVisibility(View.GONE);
                onRefresh();
            }
        });
        mloding.setVisibility(View.GONE);

        determine = (RippleView) findViewById(R.id.determine);
        determine.setVisibility(View.VISIBLE);
        determine.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Nothing is posted while the list is empty; once it has rows, an empty ids list
                // is still sent if no row is selected.
                if (adapter.getContent().size()>0) {
                    Map<String,ArrayList<Integer>> map = new HashMap<>();
                    ArrayList<Integer> ints = new ArrayList<>();
                    for (OAMenuItem oaMenuItem : adapter.getContent()) {
                        if (oaMenuItem.getSelect()) {
                            ints.add(oaMenuItem.getId());
                        }
                    }
                    map.put("ids",ints);
                    showDialog("提交中...");
                    // Sends the selected ids under "ids"; the reply arrives with what 101.
                    myStringRequestPost("https://203.0.113.23:37777/api/oa/dashboard/navs",map,MyToken.getInstance().getToken(),101);
                }
            }
        });

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh spinner is ended before the request is sent, not when the reply
        // arrives.
        employeeList.refreshComplete();
        myStringRequest("https://203.0.113.23:37777/api/oa/flow-group",MyToken.getInstance().getToken(),100);
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more ends immediately.
        employeeList.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 100) {
            Gson gson = new Gson();
            OAMenu oaMenu = gson.fromJson(msg.obj.toString(),OAMenu.class);
            // Checks each level of the nested reply; a null level or an empty list shows image
            // state 1 and stops here.
            if (oaMenu.getContent()==null || oaMenu.getContent().getContent()==null || oaMenu.getContent().getContent().size()<=0) {
                mloding.setLodingImg(1);
                mloding.setVisibility(View.VISIBLE);
                return;
            }
            mloding.setVisibility(View.GONE);

            // A row is selected when its id equals some quick nav's flowId; e.g. flowIds 4 and 9
            // select the rows with ids 4 and 9, and a repeated flowId just sets the same flag
            // again.
            if (quickNavses.size()>0) {
                for (OAHomeContentQuickNavs quickNavse : quickNavses) {
                    for (int i = 0; i < oaMenu.getContent().getContent().size(); i++) {
                        if (oaMenu.getContent().getContent().get(i).getId()==quickNavse.getFlowId()) {
                            oaMenu.getContent().getContent().get(i).setSelect(true);
                        }
                    }
                }
            }

            adapter.setContent(oaMenu.getContent().getContent());
        } else if (msg.what == 101) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(),Result.class);
            Toast.makeText(this,result.getMsg(),Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
                // Listeners registered in this app for the "Refresh" action are told before the
                // screen closes.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                broadcastManager.sendBroadcast(new Intent("Refresh"));
                finish();
            }
        } else if (msg.what == 2) {
            mloding.setLodingImg(2);
            mloding.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is wired to this listener.
        int i = v.getId();
        if (i == R.id.bbBack) {
            onBackPressed();
        }
    }
}
