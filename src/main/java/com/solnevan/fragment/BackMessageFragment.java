/*
 * Lists replies to resumes, page by page, in an XRecyclerView; despite the name it extends
 * BaseActivity. initAfter sets up the list, takes the access token if the user is signed in
 * (otherwise it prompts for login and uses an empty token) and requests page 0. Requests go
 * through the inherited myStringRequestPost. The reply arrives in onHandleMessage with what == 1,
 * is parsed with Gson and handed to BackMessageAdapter. onRefresh and onLoadMore set ft and pages
 * before each request, and onHandleMessage uses ft to end the matching indicator.
 */
package com.solnevan.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.base_library.BaseActivity;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.replyresumelist.Replyresumelist;
import com.example.lovec.vintners.json.replyresumelist.ReplyresumelistContent;
import com.example.lovec.vintners.json.replyresumelist.Replyresumelists;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solnevan.adapter.BackMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 简历回复消息列表
 */

public class BackMessageFragment extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView xRecyclerView;
    BackMessageAdapter adapter;
    /**
     * This is the zero-based page sent in the query; refresh sets it to 0 and load more adds 1.
     */
    int pages = 0;
    /**
     * ft is null until the first gesture, true after a refresh and false after a load more. The
     * first load leaves it null, so no indicator is ended for that load.
     */
    Boolean ft;
    LinearLayout view;
    String token; //Bearer Token
    @Override
    public int getLayoutResource() {
        return R.layout.my_message_back_fragment;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(this);
        if(JudgeSignIn.judge(this)) {
            token = MyApplication.getInstance().getMapToken().get("access_token");
        }else {
            PromptLogin.popUpLoding(this);
            // The request is still sent, with an empty token.
            token = "";
        }
        view = (LinearLayout) findViewById(R.id.loding);
        if(adapter == null) {
            adapter = new BackMessageAdapter();
        }
        xRecyclerView.setAdapter(adapter);
        initData(0);
    }

    void  initData(int page){
        //拉取简历回复
        Map<String, String> maps = new HashMap<>();
        // The page number and a reply_time descending sort go in the query string; the empty map
        // is the body.
        myStringRequestPost("https://api.recruit.example/api/job/replyresumelist?page=" + page + "&sort=reply_time,desc", maps, token);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Only what == 1 is parsed; any other code skips straight to completing the indicator.
        if (msg.what == 1) {
            Gson gson = new Gson();
            Replyresumelists replyresumelist  =   gson.fromJson(msg.obj.toString(), Replyresumelists.class);
            if(replyresumelist.getContent() != null) {
                Replyresumelist replyresumelistlist = replyresumelist.getContent();
               ArrayList<ReplyresumelistContent> content = replyresumelistlist.getContent();
                if (content != null && content.size() > 0) {
                    // Page 0 clears before adding, so the first load and a refresh replace the
                    // list, while pages 1, 2, … are passed to setContent without a clear.
                    if (pages == 0) {
                        adapter.clearContent();
                    }
                    // The loading view is hidden only when a page brings items, so an empty first
                    // page leaves it showing.
                    view.setVisibility(View.GONE);
                    adapter.setContent(content);
                }
            }
        }
        if(ft != null) {
            if (ft) {
                xRecyclerView.refreshComplete();
            } else {
                xRecyclerView.loadMoreComplete();
            }
        }
    }

    /**
     * 返回
     * @param view
     */
    public void onBackClicked(View view){
        finish();
    }

    @Override
    public void onRefresh() {
        ft = true;
        pages=0;
        if(adapter == null) {
            adapter = new BackMessageAdapter();
        }
        adapter.clearContent();
        initData(pages);
    }

    @Override
    public void onLoadMore() {
        ft = false;
        pages++;
        initData(pages);
    }
}
