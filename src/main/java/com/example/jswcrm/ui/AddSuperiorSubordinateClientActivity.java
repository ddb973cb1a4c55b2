/*
 * Paged picker list of customers fetched from the customer API with seas=true and a level filter.
 * The "type" extra sets the level and the header: "1" lists level-1 customers, "2" lists level-2
 * customers and shows the given parent's name, and any other value lists level-2 customers without
 * a parent. onRefresh and onLoadMore share the page field, and both send requests whose replies
 * come back with what 101; onHandleMessage parses those replies into the adapter.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddSuperiorSubordinateClientAdapter;
import com.example.jswcrm.json.customer.Customer;
import com.example.jswcrm.json.customer.CustomerContentList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

public class AddSuperiorSubordinateClientActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    AddSuperiorSubordinateClientAdapter addClientAdapter;
    TextView add_client_title, client_type;
    XRecyclerView client_list;
    ComapnyDetailsContent details;
    /**
     * Zero-based index sent as the page query parameter; reset by refresh and raised by load-more.
     */
    int page = 0;
    /**
     * Passed unchanged to the adapter with each page; nothing on this screen assigns it again.
     */
    String search = "";
    Context mContext;
    String type;
    LoadingPage loadingPage;
    String level;
    Map<String, String> toKen;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_superior_subordinate_client;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        toKen = MyToken.getInstance().getMapToken();
        mContext = AddSuperiorSubordinateClientActivity.this;
        add_client_title = (TextView) findViewById(R.id.add_client_title);
        loadingPage = (LoadingPage) findViewById(R.id.loadingPage);
        loadingPage.setVisibility(View.GONE);
        // The loading page's retry action restarts from page 0.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                onRefresh();
            }
        });
        client_type = (TextView) findViewById(R.id.client_type);
        if ("1".equals(type)) {
            level = "1";
            details = (ComapnyDetailsContent) bundle.getSerializable("details");
            add_client_title.setText("添加一级客户");
            client_type.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            level = "2";
            details = (ComapnyDetailsContent) bundle.getSerializable("details");
            client_type.setText("上级客户:" + details.getName());
            client_type.setVisibility(View.VISIBLE);
            add_client_title.setText("添加二级客户");
        } else {
            // Fallback for any other type: level 2 with no details, and client_type keeps its
            // layout text.
            level = "2";
            client_type.setVisibility(View.VISIBLE);
            add_client_title.setText("添加二级客户");
        }
        client_list = (XRecyclerView) findViewById(R.id.client_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddSuperiorSubordinateClientActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        client_list.setLayoutManager(layoutManager);
        client_list.setHasFixedSize(true);
        client_list.setRefreshProgressStyle(22);
        client_list.setLoadingMoreProgressStyle(7);
        client_list.setArrowImageView(R.drawable.iconfont_downgrey);
        client_list.setLoadingListener(this);
        addClientAdapter = new AddSuperiorSubordinateClientAdapter(AddSuperiorSubordinateClientActivity.this, type);
        client_list.setAdapter(addClientAdapter);
        // Loads the first page right away.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        showDialog("数据获取中...");
        // Resetting to 0 is what makes onHandleMessage clear the old rows before adding the reply.
        page = 0;
        myStringRequest("https://203.0.113.1:37777/api/customer?seas=true&level=" + level + "&page=" + page,
                toKen.get("access_token"), 101,"2");
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so page already holds the new index when the reply is
        // handled.
        page++;
        myStringRequest("https://203.0.113.1:37777/api/customer?seas=true&level=" + level + "&page=" + page,
                toKen.get("access_token"), 101,"2");
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply stops the dialog and both list indicators, whichever of them started the
        // request.
        dismissDialog();
        client_list.refreshComplete();
        client_list.loadMoreComplete();
        // Message code 2 changes the loading page only when the list is empty, so rows already
        // shown stay visible.
        if (msg.what == 2) {
            if (addClientAdapter.getArrayList().size() > 0) {
            } else {
                loadingPage.setLodingImg(2);
            }
        } else if (msg.what == 101) {

            // Only fields marked with Gson's Expose annotation are read from the JSON.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Customer customer = gson.fromJson(msg.obj.toString(), Customer.class);
            if (customer.getContent() != null && customer.getContent().getContent() != null && customer.getContent().getContent().size() > 0) {
                // Page 0 clears the list first and later pages are added after it; an empty page
                // shows loading image 1 only when nothing is listed yet.
                if (page == 0) {
                    addClientAdapter.getArrayList().clear();
                }
                addClientAdapter.setArrayList(customer.getContent().getContent(), search);
            } else {
                if (addClientAdapter.getArrayList().size() <= 0) {
                    loadingPage.setLodingImg(1);
                }
            }
        }
    }
}
