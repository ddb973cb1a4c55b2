/*
 * Shows one page of the location pager as a pull-to-refresh list, with its mode read from the
 * "type" argument. Only a "get" page loads data: onRefresh reads every stored UserPathAddressDB
 * row into MapsLocationAdapter, or shows the loading page when there are none. onResume shows a
 * toast when no UserPathAddressSettingDB row exists, then refreshes "get" pages, so their list
 * reloads each time the fragment resumes. A "set" page only closes the refresh indicator.
 */
package com.example.lovec.vintners.ui.mapsTest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.base_library.BaseFragments;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserPathAddressDB;
import com.example.base_library.sql.UserPathAddressSettingDB;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.lovec.vintners.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MapsLocationFragment extends BaseFragments implements XRecyclerView.LoadingListener {
    LoadingPage mLoadingPage;
    XRecyclerView mXRecyclerView;
    String type;
    MapsLocationAdapter adapter;

    /**
     * Lets the framework rebuild the fragment; the type then comes back from the saved arguments.
     */
    public MapsLocationFragment() {
    }

    /**
     * Keeps the type in the arguments Bundle rather than a field, so it survives recreation;
     * initAfter reads it back.
     */
    public MapsLocationFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.list_lodin_page;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Arguments must be set, because initAfter and onResume both use type.
        type = getArguments().getString("type");
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        // Kept hidden until a refresh finds no rows.
        mLoadingPage.setVisibility(View.GONE);
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        //设置刷新样式
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        adapter = new MapsLocationAdapter(getActivity(), R.layout.maps_location_item);
        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    public void onRefresh() {
        if (type.equals("get")) {
            BaseDao<UserPathAddressDB, String> cDao = new BaseDaoImpl<UserPathAddressDB, String>(getActivitys(), UserPathAddressDB.class);
            try {
                List<UserPathAddressDB> userPathAddressDBs = cDao.getDao().queryForAll();
                // On a null or empty result the loading page covers the list, and the adapter
                // keeps whatever rows it showed before.
                if (userPathAddressDBs == null || userPathAddressDBs.isEmpty()) {
                    mLoadingPage.setLodingImg(1);
                    mLoadingPage.setVisibility(View.VISIBLE);
                } else {
                    mLoadingPage.setVisibility(View.GONE);
                    // Each refresh replaces the rows with the full query result.
                    adapter.setDatas(userPathAddressDBs);

                }
            } catch (Exception e) {
                // A failed query is only logged, so the list keeps its earlier contents.
                Log.e("error", "e=" + e.toString());
            }
        }
        // Runs for every type and after errors too, so the pull-to-refresh header always closes.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Loading more ends at once, since each refresh already brings in every row.
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs for both page types, before any refresh.
        BaseDao<UserPathAddressSettingDB, String> cDao = new BaseDaoImpl<UserPathAddressSettingDB, String>(getActivitys(), UserPathAddressSettingDB.class);
        try {
            List<UserPathAddressSettingDB> userPathAddressDBs = cDao.getDao().queryForAll();
            if (userPathAddressDBs == null || userPathAddressDBs.isEmpty()) {
                Toast.makeText(getActivitys(), "还没有配置定位信息，请配置后再试", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("error", "e=" + e.toString());
        }

        // Only "get" pages reload on resume.
        if (!type.equals("set") && type.equals("get")) {
            onRefresh();
        }
    }
}
