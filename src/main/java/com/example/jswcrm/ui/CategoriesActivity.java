/*
 * Screen for choosing a classification tag for flows. It sets the title and a right-hand add
 * button, hides the loading page, configures the pull-to-refresh list, shows a dialog and calls
 * onRefresh once to start loading. onRefresh hands the shared netWorkRequest to InterfaceAddress
 * to fetch the flow categories, and replies arrive in that request's success or accessFailure
 * callbacks, keyed by tag. This activity extends a different BaseActivity from the other screens,
 * so it overrides getLayoutId and initView instead.
 */
package com.example.jswcrm.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.activity.BaseActivity;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CategoriesActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    public XRecyclerView mXRecyclerView;
    LoadingPage mLoadingPage;
    /**
     * Created when the field is initialised, with this activity and a callback object; every
     * onRefresh reuses it.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String jsonObject, int tag) {

        }

        @Override
        public void accessFailure(int tag) {

        }
    });
    int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categories;
    }

    @Override
    public void initView() {
        ((TextView) getView(R.id.base_title)).setText("选择分类标签");
        TextView right_button = (TextView) getView(R.id.right_button);
        right_button.setText("添加标签");
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button only shows a toast; no tag is created.
                Toast.makeText(CategoriesActivity.this, "开发中..", Toast.LENGTH_LONG).show();
            }
        });
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        mLoadingPage.setVisibility(View.GONE);
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        //设置XRecyclerView显示模式：
        layoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManagers);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        showDialog("标签读取中...");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        InterfaceAddress.getInstance().getFlowCategories(netWorkRequest);
    }


    @Override
    public void onLoadMore() {
        // Loading more only ends the footer spinner; categories are not paged.
        mXRecyclerView.loadMoreComplete();
    }
}
