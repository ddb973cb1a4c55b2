/*
 * Lists either pending work or notification messages, chosen by the "type" extra, and filters them
 * by title as the user types. onRefresh requests the list for that type with code 101.
 * onHandleMessage reverses the received items, keeps them in msgList and shows them. searchMsg
 * filters msgList into a new list for the adapter, and emptying the search box puts msgList back.
 * When a screen started from here returns result code 101, the list is loaded again.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.UntreatedWorkAdapter;
import com.example.cloudlibrary.json.activities.Untreated;
import com.example.cloudlibrary.json.activities.UntreatedContent;
import com.example.cloudlibrary.json.activities.UntreatedContentContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public class UntreatedWorkActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    TextView uw_title;
    XRecyclerView uw_list;
    UntreatedWorkAdapter adapter;
    LoadingPage uw_loding;
    /**
     * 0 selects pending work and 1 selects notifications. Any other value gets the notification
     * title, but onRefresh then sends no request.
     */
    private int type;
    EditText client_search;
    Integer number;
    /**
     * Unfiltered copy of the last loaded items. Search results are always built from it, never
     * from the filtered list on screen.
     */
    ArrayList<UntreatedContentContent> msgList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_untreated_work;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        number = bundle.getInt("number");
        type = bundle.getInt("type", 0);
        uw_title = (TextView) findViewById(R.id.uw_title);
        if (type == 0)
            uw_title.setText("未处理工作");
        else
            uw_title.setText("通知消息");
        uw_list = (XRecyclerView) findViewById(R.id.untreated_work_list);
        uw_loding = (LoadingPage) findViewById(R.id.untreated_work_loding);
        uw_loding.setVisibility(View.GONE);
        uw_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        uw_list.setHasFixedSize(true);
        uw_list.setRefreshProgressStyle(22);  // 设置刷新样式
        uw_list.setLoadingMoreProgressStyle(7);
        uw_list.setArrowImageView(R.drawable.iconfont_downgrey);
        uw_list.setLoadingListener(this);
        adapter = new UntreatedWorkAdapter(this, type);
        uw_list.setAdapter(adapter);
        client_search = (EditText) findViewById(R.id.client_search);
        client_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchMsg();
                }
                // Returning false lets the key event go on to the text field's normal handling.
                return false;
            }
        });
        client_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full list is restored here because searchMsg does nothing on empty input.
                if (client_search.getText().length() <= 0)
                    adapter.setUntreateds(msgList);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit, so pressing Enter only repeats the latest search.
                searchMsg();
            }
        });
        showDialog("数据读取中...");
        onRefresh();
    }

    /**
     * Tracks the two-step entry and is never reset. Once "ce" has been seen, entering "shi" at any
     * later time turns the mode on again.
     */
    private int ceshiStep;

    public void searchMsg() {
        if (!TextUtils.isEmpty(client_search.getText())) {
            String inputContent = client_search.getText().toString();

            // typing "ce" and then "shi" switches on test mode
            if (ceshiStep == 0 && "ce".equals(inputContent)) {
                ceshiStep++;
            }
            if (ceshiStep == 1 && "shi".equals(inputContent)) {
                BridgeHelper.isTest = true;
                ToustHelper.getInstance().showToast("测试模式已打开");
            }

            ArrayList<UntreatedContentContent> untreatedList = new ArrayList<>();
            // If nothing has been loaded yet, the list on screen is left as it is.
            if (msgList.size() > 0) {
                for (UntreatedContentContent c : msgList) {
                    // Matching is a case-sensitive substring test on the title. For example, input
                    // "Visit" against titles "Visit A" and "Call B" shows only "Visit A".
                    if (c.getTitle().contains(client_search.getText().toString())) {
                        untreatedList.add(c);
                    }
                }
                adapter.setUntreateds(untreatedList);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (type == 0)
            myStringRequest("https://203.0.113.10:37777/api/my-works", MyToken.getInstance().getToken(), 101);
        else if (type == 1)
            myStringRequest("https://203.0.113.10:37777/api/reminds", MyToken.getInstance().getToken(), 101);
        // The refresh spinner is closed right after the request is sent, not when the reply
        // arrives.
        uw_list.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The list has no paging, so the footer is closed at once.
        uw_list.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The dialog closes on every reply. A failed request leaves the current list unchanged.
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
            Untreated untreated = gson.fromJson(msg.obj.toString(), Untreated.class);
            if (untreated.getContent() != null && untreated.getContent().getContent() != null) {
                // The list is reversed in place, so msgList and the adapter share the same
                // reversed list. Items A, B, C from the server show as C, B, A.
                Collections.reverse(untreated.getContent().getContent());
                msgList = untreated.getContent().getContent();
                adapter.setUntreateds(untreated.getContent().getContent());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any started screen that returns 101 causes a reload.
        if (resultCode == 101) {
            onRefresh();
        }

    }
}
