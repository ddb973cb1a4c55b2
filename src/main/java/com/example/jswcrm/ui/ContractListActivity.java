/*
 * Lists contracts page by page in an XRecyclerView: pull-to-refresh reloads page 0 and load-more
 * fetches the next page. Requests go through the base activity's myStringRequest with the stored
 * access token and what-code 101. Replies arrive in onHandleMessage, which parses the JSON with
 * Gson, clears the adapter on page 0, appends the rows and shows the LoadingPage as empty (image
 * 1) or failed (image 2). The page and ft fields are shared between the request side and the reply
 * side. Two ripple buttons open the viewable-contracts list and a search screen.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractListAdapter;
import com.example.jswcrm.json.contract.Contract;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

public class ContractListActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, XRecyclerView.LoadingListener {
    XRecyclerView mlist;
    ContractListAdapter adapter;
    /**
     * Index of the last requested page, starting at 0; the reply handler uses it to decide whether
     * to clear the list.
     */
    int page = 0;
    /**
     * True after onRefresh and false after onLoadMore, so a failed reply knows whether a load-more
     * needs undoing.
     */
    Boolean ft = true;
    /**
     * Token map read once in initAfter; every request takes its access_token from it.
     */
    Map<String, String> toKen;
    LoadingPage loadingPage;
    Authority authority;
    RippleView Viewable_contract;
    RippleView contract_search;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        authority = AuthorityBean.getInstance().getAuthority();
        toKen = MyToken.getInstance().getMapToken();
        Viewable_contract = (RippleView) findViewById(R.id.Viewable_contract);
        Viewable_contract.setOnRippleCompleteListener(this);
        loadingPage = (LoadingPage) findViewById(R.id.product_loding);
        // The overlay stays hidden until a reply comes back empty or fails.
        loadingPage.setVisibility(View.GONE);
        mlist = (XRecyclerView) findViewById(R.id.dc_xRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mlist.setLayoutManager(mLayoutManager);
        mlist.setHasFixedSize(true);
        mlist.setRefreshProgressStyle(22);
        mlist.setLoadingMoreProgressStyle(7);
        mlist.setArrowImageView(R.drawable.iconfont_downgrey);
        mlist.setLoadingListener(this);
        adapter = new ContractListAdapter(this);
        mlist.setAdapter(adapter);
        // The retry button hides the overlay, shows the progress dialog and reloads from page 0.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                showDialog("数据获取中...");
                onRefresh();
            }
        });
        showDialog("数据获取中...");
        // The first load is sent from initAfter, before the search button is wired.
        onRefresh();
        contract_search = (RippleView) findViewById(R.id.contract_search);
        contract_search.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.Viewable_contract) {
            //可见合同
            openActivity(ContractViewableListActivity.class);
        } else if (id == R.id.contract_search) {
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", "contract");
            it.putExtras(bundle);
            // The search screen is started by class name through AppConfig, with type "contract"
            // in the extras.
            AppConfig.getStartActivityIntent(ContractListActivity.this, "com.example.cloudlibrary.ui.SearchActivity", it);
        }
    }

    @Override
    public void onRefresh() {
        ft = true;
        // Resetting page before the request makes the reply handler treat the result as page 0 and
        // clear the old rows.
        page = 0;
        myStringRequest("https://203.0.113.10:37777/api/contracts?page=" + page, toKen.get("access_token"), 101);
    }

    @Override
    public void onLoadMore() {
        ft = false;
        // The page is advanced before the request. If the reply is not 101, it is stepped back, so
        // a retry asks for the same page: page 2 becomes 3 on load-more, then returns to 2 on
        // failure.
        page = page + 1;
        myStringRequest("https://203.0.113.10:37777/api/contracts?page=" + page, toKen.get("access_token"), 101);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both complete calls run for every reply, so whichever indicator is spinning is stopped.
        dismissDialog();
        mlist.loadMoreComplete();
        mlist.refreshComplete();
        if (msg.what == 101) {
            //合同
            Gson gson = new Gson();
            Contract contract = gson.fromJson(msg.obj.toString(), Contract.class);
            // Page 0 means the reply belongs to a refresh, so old rows are dropped before the new
            // ones are added.
            if (page == 0) {
                adapter.clean();//清空数据
            }
            if (contract != null && contract.getContent() != null && contract.getContent().getContent().size() > 0) {
                adapter.setArrayList(contract.getContent().getContent());
            }
            // Only an empty first page shows the empty image; an empty later page leaves the
            // loaded rows as they are.
            if (page == 0 && (contract == null || contract.getContent() == null || contract.getContent().getContent().size() <= 0)) {
                loadingPage.setVisibility(View.VISIBLE);
                loadingPage.setLodingImg(1);
            }
        } else {
            // Any other what code is handled as a failed request.
            loadingPage.setVisibility(View.VISIBLE);
            loadingPage.setLodingImg(2);
            if (!ft) {
                page--;
            }
        }
    }
}
