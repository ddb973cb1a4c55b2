/*
 * Sets up a vertical XRecyclerView with pull-to-refresh and load-more indicators and attaches a
 * ViewProcessAdapter to it. The activity registers itself as the list's loading listener, so both
 * gestures call onRefresh and onLoadMore here.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.base_library.BaseActivity;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ViewProcessAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ViewProcessActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    XRecyclerView process_list;
    ViewProcessAdapter adapter;
    LoadingPage process_loding;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_view_process;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        process_list=(XRecyclerView) findViewById(R.id.process_list);
        process_loding=(LoadingPage) findViewById(R.id.process_loding);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // Auto-measure lets the manager size the list from its children when the list's own size
        // depends on its content.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        process_list.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout of itself.
        process_list.setHasFixedSize(true);
        process_list.setRefreshProgressStyle(22);
        process_list.setLoadingMoreProgressStyle(7);
        // The drawable is passed to the list as the pull-to-refresh arrow.
        process_list.setArrowImageView(R.drawable.iconfont_downgrey);
        process_list.setLoadingListener(this);
        adapter=new ViewProcessAdapter(this);
        process_list.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
