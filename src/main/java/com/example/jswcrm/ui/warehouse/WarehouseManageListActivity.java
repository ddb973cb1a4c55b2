/*
 * Sets up the warehouse list screen. It sets the title and configures a pull-to-refresh list. The
 * WarehouseManageListBena that receives the activity and mHandler is created when the object is
 * built, not in initAfter.
 */
package com.example.jswcrm.ui.warehouse;

import android.os.Bundle;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.WarehouseManageListBena;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WarehouseManageListActivity extends BaseActivitys {
    public LoadingPage mLoadingPage;//缺省页
    public XRecyclerView mXRecyclerView;//列表

    @Override
    public int getLayoutResource() {
        return R.layout.activity_warehouse_manage_list;
    }

    /**
     * A field initializer runs during construction, after the BaseActivitys constructor and before
     * initAfter, so mXRecyclerView is still null when this bean receives the activity.
     * mLoadingPage is not assigned anywhere in this class.
     */
    WarehouseManageListBena listBena = new WarehouseManageListBena(this, mHandler);

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ((TextView) getView(R.id.base_title)).setText("厂库列表");
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        // This uses the two-argument getLayoutManager overload with 1, while
        // WaitingApprovalContractActivity passes LinearLayoutManager.VERTICAL to a different
        // overload.
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

}
