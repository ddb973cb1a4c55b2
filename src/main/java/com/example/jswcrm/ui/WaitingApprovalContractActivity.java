/*
 * Shows the flow instances of one mode (the "type" extra) that have one item type (the "style"
 * extra), with pull-to-refresh and an empty or error page. initAfter reads the extras, sets the
 * title, wires up the views and the adapter, and then shows a progress dialog and calls onRefresh.
 * onRefresh requests the list with the code 101, and the reply comes back to onHandleMessage.
 * There Gson parses it, the items are filtered and reversed and handed to the adapter, or else the
 * loading page is shown. The loading page's retry and a result code of 101 from a child screen
 * both start again through onRefresh, so type, style and toKen must be set before that first call.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.flowInstance.FlowInstance;
import com.example.data_library.flowInstance.FlowInstanceContent;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.WaitingApprovalContractAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * 等待合同审批
 */
public class WaitingApprovalContractActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, XRecyclerView.LoadingListener {
    TextView wac_title;  //标题
    RippleView my_wac_list;
    XRecyclerView wac_list;   //等待合同审批列表
    LoadingPage wac_loding;   //缺省页
    //请求参数
    String style;
    String type;
    Map<String, String> toKen;//令牌
    //列表适配器
    WaitingApprovalContractAdapter adapter;
    int page = 0;//分页 页数

    @Override
    public int getLayoutResource() {
        return R.layout.activity_waiting_approval_contract;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Both extras must be present. type picks the title and the query value, and style is
        // compared with each returned item's type.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        type = bundle.getString("type");
        style = bundle.getString("style");
        wac_title = (TextView) findViewById(R.id.wac_title);
        my_wac_list = (RippleView) findViewById(R.id.my_wac_list);
        // Any type other than these four leaves the title text from the layout unchanged.
        if (type.equals("check"))
            wac_title.setText("等待我审核的流程");
        else if (type.equals("finish"))
            wac_title.setText("我审核过的流程");
        else if (type.equals("cc"))
            wac_title.setText("抄送给我的流程");
        else if (type.equals("mine"))
            wac_title.setText("我发起的流程");
        this.my_wac_list.setOnRippleCompleteListener(this);
        // The entry to the reviewed list starts hidden and is shown only in "check" mode.
        this.my_wac_list.setVisibility(View.GONE);
        if (type.equals("check")) {
            my_wac_list.setVisibility(View.VISIBLE);
        }
        //获取令牌
        toKen = MyToken.getInstance().getMapToken();
        //缺省页
        this.wac_loding = (LoadingPage) findViewById(R.id.wac_loding);
        // Retry hides the empty page and requests again. The request is not cleared first, so rows
        // already on screen stay until new data arrives.
        this.wac_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView view) {
                wac_loding.setVisibility(View.GONE);
                onRefresh();
            }
        });
        this.wac_loding.setVisibility(View.GONE);
        //列表
        this.wac_list = (XRecyclerView) findViewById(R.id.wac_list);
        this.wac_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        this.wac_list.setHasFixedSize(true);
        this.wac_list.setRefreshProgressStyle(22);
        this.wac_list.setLoadingMoreProgressStyle(7);
        this.wac_list.setArrowImageView(R.drawable.iconfont_downgrey);
        this.wac_list.setLoadingListener(this);
        adapter = new WaitingApprovalContractAdapter(this, type, style);
        this.wac_list.setAdapter(adapter);
        //处理网络
        showDialog("数据获取中...");
        // The dialog shown here is closed in onHandleMessage, which runs for both success and
        // failure replies.
        onRefresh();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only my_wac_list registers this listener here, so any other id falls through to the
        // default case.
        int id = rippleView.getId();
        switch (id) {
            case R.id.my_wac_list://查看审核列表
                AAUiHelper.hadCheck(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 lets an empty reply show the empty page. refreshComplete stops the
        // pull indicator at once, without waiting for the reply.
        page = 0;
        this.wac_list.refreshComplete();
        //向服务器请求流程列表数据
        String url = "https://203.0.113.23:37777/api/oa/flow-instance?type=" + type;
        // 101 is the msg.what that onHandleMessage checks for. Only the access_token entry of the
        // token map is sent.
        myStringRequest(url, toKen.get("access_token"), 101);
    }

    @Override
    public void onLoadMore() {
        // Only the counter changes and the load-more indicator stops. Because page is then above
        // 0, a later empty reply does not show the empty page.
        page++;
        this.wac_list.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Any other message code is treated as a failed request and shows loading image 2.
        if (msg.what == 101) {
            Gson gson = new Gson();
            FlowInstance collectInstance = gson.fromJson(msg.obj.toString(), FlowInstance.class);
            if (collectInstance.getContent() != null) {
                ArrayList<FlowInstanceContent> arrayLists = new ArrayList<>();
                for (int i = 0; i < collectInstance.getContent().size(); i++) {
                    // Example: if the content types are [style, other, style] at indexes 0, 1 and
                    // 2, arrayLists gets items 0 and 2, in that order.
                    if (collectInstance.getContent().get(i).getType().equals(style))
                        arrayLists.add(collectInstance.getContent().get(i));
                }
                if (arrayLists.size() > 0) {
                    // Reversing puts the last matching server item first, so [0, 2] is displayed
                    // as [2, 0].
                    Collections.reverse(arrayLists);
                    adapter.setArrayList(arrayLists);
                } else {
                    // No matches on the first page shows image 1. On later pages the current rows
                    // are kept.
                    if (page == 0) {
                        wac_loding.setVisibility(View.VISIBLE);
                        wac_loding.setLodingImg(1);
                    }
                }
            } else {
                if (page == 0) {
                    wac_loding.setVisibility(View.VISIBLE);
                    wac_loding.setLodingImg(1);
                }
            }
        } else {
            wac_loding.setVisibility(View.VISIBLE);
            wac_loding.setLodingImg(2);
        }
    }

    /**
     * 返回码为101时清空列表并重新加载
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared before the new request so old rows are not shown while the dialog is
        // up.
        if (101 == resultCode) {
            ArrayList<FlowInstanceContent> arrayLists = new ArrayList<>();
            adapter.setArrayList(arrayLists);
            showDialog("数据获取中...");
            onRefresh();
        }
    }
}
