/*
 * Paged order list with pull-to-refresh and load-more through XRecyclerView. The "type" extra
 * picks the query: "1" lists the orders of one customer by customerUuid, while other types query
 * by type, and "3" and "4" also change the title and hide two buttons. onRefresh resets page to 0
 * and onLoadMore increments it. Both send message code 101, and onHandleMessage clears the adapter
 * on page 0, passes non-empty pages to the adapter and shows LoadingPage when the list is empty or
 * the request fails. ft records whether the last request was a refresh, so that a failed load-more
 * can roll page back.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.OrdersListAdapter;
import com.example.jswcrm.json.orders.Orders;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

//订单列表
public class OrdersLIstActivity extends BaseActivity implements XRecyclerView.LoadingListener, RippleView.OnRippleCompleteListener {

    Authority authority;
    Map<String, String> toKen;
    OrdersListAdapter adapter;
    /**
     * Zero-based page index sent in every request.
     */
    int page = 0;
    LoadingPage loadingPage;
    XRecyclerView mlist;
    /**
     * True after a refresh and false after a load-more; only used to decide whether a failure
     * undoes the page increment.
     */
    Boolean ft = true;
    RippleView addclient, Viewable_contract;
    TextView order_title;
    String type,customerUuid;
    /**
     * True when the list is scoped to one customer, which switches the query to customerUuid.
     */
    Boolean oType;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_orders_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        oType = false;
        // type must be present in the extras, since it is compared here without a null check.
        if(type.equals("1")) { //联系人的订单列表
            oType = true;
            customerUuid = bundle.getString("customerUuid");
        }
        addclient = (RippleView) getView(R.id.addclient);
        order_title = (TextView) findViewById(R.id.order_title);

        authority = AuthorityBean.getInstance().getAuthority();
        toKen = MyToken.getInstance().getMapToken();
        Viewable_contract = (RippleView) findViewById(R.id.Viewable_contract);
        Viewable_contract.setOnRippleCompleteListener(this);

        // Types "3" and "4" set their own title, and both hide the add and Viewable_contract
        // buttons.
        if(type.equals("3") || type.equals("4")) {
            if(type.equals("3")) {
                order_title.setText("上级订单");
                addclient.setVisibility(View.GONE);
            } else if(type.equals("4")) {
                order_title.setText("下级订单");
                addclient.setVisibility(View.GONE);
            }
            Viewable_contract.setVisibility(View.GONE);
        }

        loadingPage = (LoadingPage) findViewById(R.id.product_loding);
        loadingPage.setVisibility(View.GONE);
        mlist = (XRecyclerView) findViewById(R.id.dc_xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        mlist.setLayoutManager(linearLayoutManager);
        mlist.setHasFixedSize(true);
        //加载样式
        mlist.setRefreshProgressStyle(22);
        mlist.setLoadingMoreProgressStyle(7);

        mlist.setArrowImageView(R.drawable.iconfont_downgrey);
        mlist.setLoadingListener(this);
        adapter = new OrdersListAdapter(this,"1",type);
        mlist.setAdapter(adapter);

        // Retry from the empty or error view hides it and reloads from page 0.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView view) {
                loadingPage.setVisibility(View.GONE);
                showDialog("数据获取中...");
                onRefresh();
            }
        });

        getView(R.id.order_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.getStartActivityIntent(OrdersLIstActivity.this, "com.example.oa.activityanalyze.activityanalyzeorder.ActivityAnalyzeOrder");
            }
        });
        // The first load goes through the same path as pull-to-refresh.
        showDialog("数据获取中...");
        onRefresh();
    }

    @Override
    public void onComplete(RippleView rippleView) {
    }

    @Override
    public void onRefresh() {
        ft = true;
        page = 0;
        if(oType) {
            // The query depends on oType, so the same paging works for both customer-scoped and
            // type-scoped lists.
            myStringRequest("https://203.0.113.1:37777/api/orders?customerUuid=" + customerUuid + "&page=" + page, toKen.get("access_token"), 101,"2");
        } else {
            myStringRequest("https://203.0.113.1:37777/api/orders?type=" + type + "&page=" + page, toKen.get("access_token"), 101,"2");
        }
    }

    @Override
    public void onLoadMore() {
        ft = false;
        // The page is advanced before the request; a failed reply moves it back in
        // onHandleMessage.
        page++;
        if(oType) {
            myStringRequest("https://203.0.113.1:37777/api/orders?customerUuid=" + customerUuid + "&page=" + page, toKen.get("access_token"), 101,"2");
        } else {
            myStringRequest("https://203.0.113.1:37777/api/orders?type=" + type + "&page=" + page, toKen.get("access_token"), 101,"2");
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Both spinners are stopped on every reply, because the handler cannot tell which one
        // started the request.
        mlist.loadMoreComplete();
        mlist.refreshComplete();
        switch (msg.what) {
            case 101:
                Gson gson = new Gson();
                Orders orders = gson.fromJson(msg.obj.toString(), Orders.class);
                // On page 0 old rows are cleared, so a refresh replaces the list rather than
                // adding to it.
                if (page == 0) {
                    adapter.clear();
                }

                if (orders != null && orders.getContent()!= null && orders.getContent().getContent().size() > 0) {
                    loadingPage.setVisibility(View.GONE);
                    adapter.setArrayList(orders.getContent().getContent());
                } else {
                    // An empty reply shows the empty view only on page 0. On a later page the
                    // existing rows stay and page keeps its increment, so an empty page 2 leaves
                    // page at 2 and the next load-more asks for page 3.
                    if (page == 0) {
                        loadingPage.setVisibility(View.VISIBLE);
                        loadingPage.setLodingImg(1);
                    }
                }
                break;
            // Any other message code is treated as a failure and shows error image 2. After a
            // load-more the page is stepped back, so a failed page 2 returns to 1 and the next
            // load-more asks for page 2 again.
            default:
                loadingPage.setVisibility(View.VISIBLE);
                loadingPage.setLodingImg(2);
                if (!ft) {
                    page--;
                }
                break;
        }
    }
}
