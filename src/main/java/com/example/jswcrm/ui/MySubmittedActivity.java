/*
 * Shows a list of flow instances fetched for one type, optionally narrowed to one style, with
 * pull-to-refresh. initAfter reads the "type" and "style" extras, wires the views and the adapter,
 * then starts the first fetch through onRefresh. The response comes back in onHandleMessage under
 * code 101, where it is parsed with Gson, filtered, reversed and handed to the adapter. The
 * LoadingPage acts as the empty and error indicator, and tapping it fetches again. Returning from
 * a child screen with result code 101 reloads the list.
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
import com.example.jswcrm.adapter.MySubmittedAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class MySubmittedActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, XRecyclerView.LoadingListener {

    /**
     * Query value for the flow-instance request, also passed to the adapter; the value "finish"
     * changes the title.
     */
    String type;

    /**
     * Reset to 0 on every refresh; the empty-state image is shown only while it is 0.
     */
    int page = 0;
    LoadingPage wac_loding;
    RippleView my_wac_list;
    Map<String, String> toKen;
    TextView wac_title;
    XRecyclerView wac_list;
    MySubmittedAdapter adapter;
    /**
     * Optional filter: when non-null, only entries whose getType() equals it are kept.
     */
    String style;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_waiting_approval_contract;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Requires extras on the launching intent; a missing bundle throws a NullPointerException
        // here.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        style = bundle.getString("style");
        wac_title = (TextView) findViewById(R.id.wac_title);
        toKen = MyToken.getInstance().getMapToken();
        my_wac_list = (RippleView) findViewById(R.id.my_wac_list);
        my_wac_list.setOnRippleCompleteListener(this);
        my_wac_list.setVisibility(View.GONE);
        wac_loding = (LoadingPage) findViewById(R.id.wac_loding);
        wac_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView onRippleView) {
                // Hide the retry page before fetching again so it does not cover the list while
                // the new response is pending.
                wac_loding.setVisibility(View.GONE);
                onRefresh();
            }
        });
        wac_loding.setVisibility(View.GONE);
        wac_list = (XRecyclerView) findViewById(R.id.wac_list);
        wac_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        wac_list.setHasFixedSize(true);
        wac_list.setRefreshProgressStyle(22);
        wac_list.setLoadingMoreProgressStyle(7);
        wac_list.setArrowImageView(R.drawable.iconfont_downgrey);
        wac_list.setLoadingListener(this);
        adapter = new MySubmittedAdapter(this, type, style);
        wac_list.setAdapter(adapter);
        if ("finish".equals(type)) {
            wac_title.setText("我已审批的流程");
            my_wac_list.setVisibility(View.GONE);
        } else  {
            wac_title.setText("我提交的");
        }
        // The dialog is dismissed in onHandleMessage whatever message arrives.
        showDialog("数据获取中...");
        onRefresh();

    }

    /**
     * 按钮按下事件
     *
     * @param view
     */
    @Override
    public void onComplete(RippleView view) {
        switch (view.getId()) {
            case R.id.my_wac_list:
                AAUiHelper.hadCheck(this);
                break;

        }
    }

    /**
     * 列表刷新
     *
     */
    @Override
    public void onRefresh() {
        page = 0;
        // Ends the pull-to-refresh indicator at once rather than after the response; the list
        // content is replaced later, when message 101 arrives.
        wac_list.refreshComplete();
        // The result arrives asynchronously in onHandleMessage with what == 101.
        myStringRequest("https://203.0.113.10:37777/api/oa/flow-instance?type="+type, MyToken.getInstance().getToken(), 101);
    }


    /**
     * 列表加载
     */
    @Override
    public void onLoadMore() {
        wac_list.loadMoreComplete();
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Dismissed first so every outcome, errors included, clears the dialog opened before the
        // request.
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
            FlowInstance flowInstance = gson.fromJson(msg.obj.toString(), FlowInstance.class);
            // Null or empty content goes to the empty-state branch below.
            if (flowInstance.getContent() != null && flowInstance.getContent().size() > 0) {
                if (style != null) {
                    ArrayList<FlowInstanceContent> arrayList = new ArrayList<>();
                    for (int i = 0; i < flowInstance.getContent().size(); i++) {
                        // Exact, case-sensitive match; for example, style "A" keeps only entries
                        // whose type is "A".
                        if (flowInstance.getContent().get(i).getType().equals(style)) {
                            arrayList.add(flowInstance.getContent().get(i));

                        }
                    }
                    if (arrayList.size() > 0){
                        // Flips the response order; for example, [a, b, c] is shown as c, b, a.
                        Collections.reverse(arrayList);
                        adapter.setArrayList(arrayList);
                    } else {
                        if (page == 0) {
                            wac_loding.setVisibility(View.VISIBLE);
                            // setLodingImg(1) marks the empty-result case, separate from the 2
                            // used for other message codes.
                            wac_loding.setLodingImg(1);
                        }
                    }
                } else {
                    if (flowInstance.getContent() != null && flowInstance.getContent().size() > 0) {
                        // Reverses the parsed list in place before handing it to the adapter.
                        Collections.reverse(flowInstance.getContent());
                        adapter.setArrayList(flowInstance.getContent());
                    } else {
                        if (page == 0) {
                            wac_loding.setVisibility(View.VISIBLE);
                            wac_loding.setLodingImg(1);
                        }
                    }
                }

            } else {
                if (page == 0) {
                    wac_loding.setVisibility(View.VISIBLE);
                    wac_loding.setLodingImg(1);
                }

            }
        } else {
            // Any message other than 101 shows the retry page with image 2.
            wac_loding.setVisibility(View.VISIBLE);
            wac_loding.setLodingImg(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code decides, not the request code; OrderAuditActivity sets 101 after a
        // successful approve or reject.
        if (101 == resultCode) {
            showDialog("数据获取中...");
            onRefresh();
        }
    }
}
