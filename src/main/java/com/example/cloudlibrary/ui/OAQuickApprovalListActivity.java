/*
 * Displays a quick-approval list of OAHomeContentWorks that the launching Intent passes in; the
 * screen does no network loading of its own. initAfter reads the serialized list from the
 * "workses" extra, hides the determine button, wires up the XRecyclerView and LoadingPage, and
 * hands the list to an OAFragmentAdapter. Pull-to-refresh and load-more only end their spinners.
 * The retry handler on the LoadingPage hides that page and calls onRefresh.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OAFragmentAdapter;
import com.example.cloudlibrary.json.oa.OAHomeContentWorks;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.ui.AAUiHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class OAQuickApprovalListActivity extends BaseActivity implements XRecyclerView.LoadingListener, RippleView.OnRippleCompleteListener {
    TextView order_title;
    OAFragmentAdapter adapter;
    XRecyclerView employeeList;
    LoadingPage mloding;
    private RippleView my_wac_list;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_wait_goods;
    }

    /**
     * Starts empty but is replaced in initAfter by whatever the "workses" extra holds, which is
     * null if that key is absent.
     */
    ArrayList<OAHomeContentWorks> workses = new ArrayList<>();

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with a Bundle that holds "workses".
        Bundle bundle = getIntent().getExtras();
        findViewById(R.id.determine).setVisibility(View.GONE);
        workses = (ArrayList<OAHomeContentWorks>) bundle.getSerializable("workses");
        order_title = (TextView) findViewById(R.id.order_title);
        order_title.setText("快捷审批");
        my_wac_list = (RippleView) findViewById(com.example.jswcrm.R.id.my_wac_list);
        my_wac_list.setOnRippleCompleteListener(this);
        employeeList = (XRecyclerView) findViewById(R.id.orders_list);
        employeeList.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        employeeList.setHasFixedSize(true);

        employeeList.setRefreshProgressStyle(22);
        employeeList.setLoadingMoreProgressStyle(7);
        employeeList.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        employeeList.setLoadingListener(this);
        mloding = (LoadingPage) findViewById(R.id.mloding);
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mloding.setVisibility(View.GONE);
                onRefresh();

            }
        });
        // The adapter is filled at once from the passed list, so the LoadingPage is hidden
        // straight away and no empty state is ever shown here.
        adapter = new OAFragmentAdapter("1", this);
        adapter.setWorks(workses);
        mloding.setVisibility(View.GONE);
        employeeList.setAdapter(adapter);

    }

    /**
     * Nothing is reloaded here; the callback only ends the pull-to-refresh animation. As a result,
     * the LoadingPage retry in effect just hides that page.
     */
    @Override
    public void onRefresh() {
        employeeList.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        employeeList.loadMoreComplete();
    }

    /**
     * Dispatches by id; a ripple on my_wac_list hands this activity to AAUiHelper.hadCheck.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.my_wac_list) {
            AAUiHelper.hadCheck(this);
        }
    }
}
