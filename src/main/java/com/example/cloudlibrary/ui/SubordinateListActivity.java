/*
 * Shows the signed-in user's subordinates in a pull-to-refresh list that is filled by a single
 * request. onRefresh sends that request with code 100. onHandleMessage either passes the parsed
 * rows to the adapter or shows the loading page with an empty or error image. There is no paging,
 * so onLoadMore only closes the footer.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SubordinateListAdapter;
import com.example.cloudlibrary.json.crm.Subordinate;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SubordinateListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView employeeList;
    SubordinateListAdapter adapter;
    TextView order_title;
    LoadingPage mloding;
    /**
     * Holds the last parsed reply, and each refresh replaces it.
     */
    Subordinate subordinate;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_wait_goods;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        order_title = (TextView) findViewById(R.id.order_title);
        // The title is set in code because the layout used here carries its own title view.
        order_title.setText("我的下属");
        employeeList = (XRecyclerView) findViewById(R.id.orders_list);
        employeeList.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        employeeList.setHasFixedSize(true);
        employeeList.setRefreshProgressStyle(22);  // 设置刷新样式
        employeeList.setLoadingMoreProgressStyle(7);
        employeeList.setArrowImageView(R.drawable.iconfont_downgrey);
        employeeList.setLoadingListener(this);
        adapter = new SubordinateListAdapter(this);
        employeeList.setAdapter(adapter);
        mloding = (LoadingPage) findViewById(R.id.mloding);
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                // The error page is hidden before the retry so the list is visible while the new
                // request runs.
                mloding.setVisibility(View.GONE);
                onRefresh();
            }
        });
        showDialog("下属获取中...");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The same request serves the first load and every pull-to-refresh, and no page number is
        // sent.
        myStringRequest("https://203.0.113.10:37777/api/company/subordinate", MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onLoadMore() {
        employeeList.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The refresh spinner and the dialog are closed first, so both stop whether the request
        // succeeded or failed.
        employeeList.refreshComplete();
        dismissDialog();
        super.onHandleMessage(msg);
        if (msg.what == 100) {
            Gson gson = new Gson();
            subordinate = gson.fromJson(msg.obj.toString(), Subordinate.class);
            if (subordinate.getContent() != null && subordinate.getContent().size() > 0) {
                mloding.setVisibility(View.GONE);
                adapter.setSubordinateContents(subordinate.getContent());
            } else {
                mloding.setLodingImg(1);
                mloding.setVisibility(View.VISIBLE);
            }
        } else {
            mloding.setLodingImg(2);
            mloding.setVisibility(View.VISIBLE);
        }
    }
}
