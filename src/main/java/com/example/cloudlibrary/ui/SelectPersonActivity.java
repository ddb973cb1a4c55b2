/*
 * Lets the user pick colleagues from a paged list and hands the picks back to the screen that
 * opened it. initAfter reads a result code and the earlier picks from the intent, sets up the list
 * and loads page 0. onRefresh and onLoadMore request pages with message codes 101 and 102.
 * onHandleMessage parses each reply, ticks colleagues whose user_id matches an earlier pick and
 * passes the rows to the adapter. The page field is shared by these three methods and decides
 * whether a failed request shows the error page. Tapping the confirm ripple runs onComplete, which
 * returns every ticked row and closes the screen.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SelectPersonAdapter;
import com.example.cloudlibrary.json.colleague.Colleague;
import com.example.cloudlibrary.json.colleague.ColleagueContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class SelectPersonActivity extends BaseActivity implements XRecyclerView.LoadingListener, RippleView.OnRippleCompleteListener {
    XRecyclerView sp_xRecyclerView;
    RippleView select_person;
    SelectPersonAdapter adapter;
    LoadingPage mLoding;
    LinearLayout classic_naviLayout;
    /**
     * Comes from the "type" extra and is sent back as the result code in onComplete; a missing
     * extra gives 0.
     */
    int type;
    ArrayList<ColleagueContent> contents = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_select_person;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        // This is null when the caller sends no "contents" extra, and onHandleMessage checks for
        // null before matching against it.
        contents = (ArrayList<ColleagueContent>) bundle.getSerializable("contents");
        mLoding = (LoadingPage) findViewById(R.id.select_person_loding);
        sp_xRecyclerView = (XRecyclerView) findViewById(R.id.sp_xRecyclerView);
        sp_xRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        sp_xRecyclerView.setHasFixedSize(true);
        sp_xRecyclerView.setRefreshProgressStyle(22);  // 设置刷新样式
        sp_xRecyclerView.setLoadingMoreProgressStyle(7);
        sp_xRecyclerView.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        sp_xRecyclerView.setLoadingListener(this);
        // The error page's retry button starts again from page 0 through onRefresh.
        mLoding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                onRefresh();
            }
        });
        mLoding.setVisibility(View.GONE);
        select_person = (RippleView) findViewById(R.id.select_person);
        select_person.setOnRippleCompleteListener(this);
        adapter = new SelectPersonAdapter("1", this);
        sp_xRecyclerView.setAdapter(adapter);
        showDialog("数据读取中...");
        // The first load runs before any pull gesture. The dialog shown just above is closed in
        // onHandleMessage, whatever the reply.
        onRefresh();
        classic_naviLayout = (LinearLayout) getView(R.id.classic_naviLayout);
        classic_naviLayout.setVisibility(View.GONE);
    }

    /**
     * Current page index. onRefresh resets it to 0 and onLoadMore raises it. onHandleMessage reads
     * it so that only a failed first page shows the error image.
     */
    int page = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call permission was asked for by a row's phone icon, so its holder places the call.
        if (adapter.calling != null) {
            adapter.calling.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        adapter.clear();
        myStringRequest("https://203.0.113.10:37777/jsw_api/public/app/colleague_all_post?page=" + page, MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onLoadMore() {
        page++;
        myStringRequest("https://203.0.113.10:37777/jsw_api/public/app/colleague_all_post?page=" + page, MyToken.getInstance().getToken(), 102);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Message code 2 is a failed request. On later pages the failure is silent and the rows
        // already shown stay.
        if (msg.what == 2) {
            if (page == 0) {
                mLoding.setLodingImg(2);
                mLoding.setVisibility(View.VISIBLE);
            }
        } else {
            // Only fields marked with Gson's Expose annotation are filled, so any other field of
            // Colleague keeps its default value.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Colleague colleague = gson.fromJson(msg.obj.toString(), Colleague.class);
            if (msg.what == 101 || msg.what == 102) {
                if (colleague.getContent() != null && colleague.getContent().size() > 0) {
                    mLoding.setVisibility(View.GONE);
                    // mark colleagues that were already selected before
                    if (contents != null && contents.size() > 0) {
                        // Each fetched colleague is compared with every earlier pick, so 20 rows
                        // and 3 picks make 60 user_id comparisons. A match only ever sets the flag
                        // and never clears it.
                        for (int i = 0; i < colleague.getContent().size(); i++) {
                            for (ColleagueContent c : contents) {
                                Boolean ft = false;
                                if (colleague.getContent().get(i).getUser_id().equals(c.getUser_id())) {
                                    ft = true;
                                }
                                if (ft)
                                    colleague.getContent().get(i).setSelect(true);
                            }
                        }
                    }
                    // setContents appends; onRefresh has cleared the list before page 0
                    adapter.setContents(colleague.getContent());
                } else if (msg.what == 101) {
                    mLoding.setLodingImg(1);
                    mLoding.setVisibility(View.VISIBLE);
                }
                // Only load-more replies close a list indicator here. Refresh replies do not call
                // refreshComplete.
                if (msg.what == 102) {
                    sp_xRecyclerView.loadMoreComplete();
                }
            }
        }

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only rows ticked in the adapter are returned. An earlier pick that is on no fetched page
        // is left out of the result.
        ArrayList<ColleagueContent> contentss = new ArrayList<>();
        for (ColleagueContent c : adapter.getContents()) {
            if (c.getSelect())
                contentss.add(c);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contents", contentss);
        intent.putExtras(bundle);
        // The caller's "type" value is used as the result code instead of a fixed success code.
        setResult(type, intent);
        finish();
    }
}
