/*
 * Sets up a pull-to-refresh list screen: the loading page is hidden, and an XRecyclerView gets a
 * vertical layout manager, fixed size, progress styles, an arrow image and this activity as its
 * refresh and load-more listener.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.base_library.BaseActivity;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 产品流向列表
 */

public class ProductTrendListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    LoadingPage product_loding;
    XRecyclerView product_list;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_trend_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        //============================================================加载
        product_loding = (LoadingPage) findViewById(R.id.product_loding);
        // Hidden from the start; nothing in this class makes it visible again.
        product_loding.setVisibility(View.GONE);
        //============================================================刷新
        //找到recyclerView
        product_list = (XRecyclerView) findViewById(R.id.product_list);
        //添加一个垂直方向的LayoutManager
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        //控制大小
        product_list.setHasFixedSize(true);
        //转圈动画
        product_list.setRefreshProgressStyle(22);
        //上拉动画加载更多
        product_list.setLoadingMoreProgressStyle(7);
        //箭头图片
        product_list.setArrowImageView(R.drawable.iconfont_downgrey);
        //下拉刷新监听
        product_list.setLoadingListener(this);


    }


    /**
     * XRecyclerView calls this on pull-down and onLoadMore on pull-up; both bodies are empty, so
     * the list is left as it is.
     */
    @Override
    public void onRefresh() {

    }

    //上拉加载更多
    @Override
    public void onLoadMore() {

    }
}
