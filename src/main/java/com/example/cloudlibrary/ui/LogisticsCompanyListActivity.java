/*
 * Shows the user's logistics companies in a pull-to-refresh list loaded from the company_shipping
 * endpoint. initAfter sets up the list and the retry page, then calls onRefresh, which ends the
 * pull indicator at once and sends the request as message 100. onHandleMessage fills the adapter,
 * or shows the loading page: image 1 for an empty list and image 2 for any other message code.
 * Adding a company opens another screen, and returning from it reloads the list.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.AddLogisticsCompanyAdapter;
import com.example.cloudlibrary.json.logistics.LogisticsCompany;
import com.example.cloudlibrary.json.logistics.LogisticsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 功能介绍：我的物流公司列表
 */
public class LogisticsCompanyListActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, XRecyclerView.LoadingListener {
    XRecyclerView mlist;
    AddLogisticsCompanyAdapter adapter;
    RippleView add_company;
    LoadingPage loadingPage;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_logistics_number_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mlist= (XRecyclerView) findViewById(R.id.gb_xRecyclerView);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mlist.setLayoutManager(layoutManager);
        mlist.setHasFixedSize(true);
        //下拉刷新和上拉加载的进度条 style，最好和底部原生ProgressBar Style一致
        mlist.setRefreshProgressStyle(22);
        mlist.setLoadingMoreProgressStyle(7);
        //下拉刷新箭头图片
        mlist.setArrowImageView(R.drawable.iconfont_downgrey);
        mlist.setLoadingListener(this);

        loadingPage=(LoadingPage)findViewById(R.id.product_loding);
        // The retry page hides itself and reloads with a progress dialog. onHandleMessage
        // dismisses the dialog and shows the page again if the load fails or comes back empty.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                showDialog("数据获取中...");
                onRefresh();
            }
        });
        // Hidden until a load result decides whether it is needed.
        loadingPage.setVisibility(View.GONE);
        add_company=(RippleView)findViewById(R.id.add_company);
        add_company.setOnRippleCompleteListener(this);
        adapter=new AddLogisticsCompanyAdapter(this,1);
        mlist.setAdapter(adapter);
        showDialog("数据获取中...");

        onRefresh();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id =rippleView.getId();

        if(id==R.id.add_company){
            ArrayList<LogisticsContent> logisticsContents=new ArrayList<>();
            Bundle bundle=new Bundle();
            // The add screen receives an empty list under the logisticsContents key.
            bundle.putSerializable("logisticsContents",logisticsContents);
            // Request code 100 makes onActivityResult reload the list when that screen closes.
            openActivity(AddLogisticsCompanyActivity.class,bundle,100);
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicator ends as soon as the request is sent, not when the reply arrives.
        mlist.refreshComplete();
        myStringRequest("https://api.shop.example/public/wms/company_shipping",MyToken.getInstance().getToken(),100);
    }

    @Override
    public void onLoadMore() {
        // There is no paging: load-more only ends its indicator.
        mlist.loadMoreComplete();

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
            // Called for every reply, including replies to a pull-to-refresh, which shows no
            // dialog of its own.
            dismissDialog();
        if(msg.what==100){
            Gson gson=new Gson();
            LogisticsCompany logisticsCompany=gson.fromJson(msg.obj.toString(),LogisticsCompany.class);
            // Null content and an empty list both lead to the loading page with image 1. The
            // adapter is not cleared in that case.
            if(logisticsCompany.getContent()!=null&&logisticsCompany.getContent().size()>0){
                loadingPage.setVisibility(View.GONE);
                adapter.setLogisticsCompanyContents(logisticsCompany.getContent());
            }else{
                loadingPage.setLodingImg(1);


                loadingPage.setVisibility(View.VISIBLE);
            }
        }else{
            loadingPage.setLodingImg(2);

            loadingPage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever result code the add screen returned, including a cancel.
        if(100==requestCode){
            onRefresh();
        }
    }

}
