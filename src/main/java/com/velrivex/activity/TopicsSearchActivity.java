/*
 * Searches forum topics by the text typed into the search field and pages the results into a
 * pull-to-refresh list. The Enter key, pull-to-refresh and load-more all build the same request
 * URL from the encoded query and the page counter, and circleData posts it through the shared
 * Volley queue. The response handler either replaces or extends the contents list depending on
 * whether page is 0, hands the whole list to the adapter, and stops the refresh or load-more
 * indicator chosen by the ft flag set beforehand. Choosing a result in the adapter sends a local
 * broadcast and closes the screen.
 */
package com.velrivex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrivex.adapter.TopicsSearchAdapter;
import com.velrivex.json.search.SearchTopic;
import com.velrivex.json.search.SearchTopicContentList;
import com.example.base_library.URLCode;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.R;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity(R.layout.activity_topics_search)
public class TopicsSearchActivity extends Activity implements XRecyclerView.LoadingListener {
    TopicsSearchAdapter titleAdapter;
    /**
     * All results loaded so far; the full list is passed to the adapter again after each response.
     */
    ArrayList<SearchTopicContentList> contents = new ArrayList<>();
    /**
     * Null until the first pull or load-more; true after onRefresh and false after onLoadMore, so
     * the response and error handlers know which progress indicator to stop. An Enter-key search
     * leaves it unchanged.
     */
    Boolean ft;
    /**
     * Zero-based page index sent as the page query parameter; 0 means the response replaces the
     * list instead of extending it.
     */
    int page = 0;
    @ViewById(R.id.topics_search_content)
    EditText et_content;
    @ViewById(R.id.topics_search_list)
    XRecyclerView xRecyclerView;
    @ViewById(R.id.rippleView_cancel)
    RippleView rv_cancel;
    String url = "https://api.circle-forum.example/api/forum/post/gettopicpage?topic=";

    @AfterViews
    void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);//样式
        xRecyclerView.setLoadingMoreProgressStyle(7);//样式
        xRecyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(this);//刷新数据监听
        // When the adapter reports a pick, a local broadcast with action CircleReleaseActivity is
        // sent before the screen finishes, so any receiver registered for that action is told.
        titleAdapter = new TopicsSearchAdapter(this, new TopicsSearchAdapter.closeSearch() {
            @Override
            public void close() {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(TopicsSearchActivity.this);
                Intent intentD = new Intent("CircleReleaseActivity");
                localBroadcastManager.sendBroadcast(intentD);

                myBack();
            }
        });
        xRecyclerView.setAdapter(titleAdapter);
        rv_cancel.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A tap on cancel clears a non-empty query; a tap with the field already empty
                // closes the screen.
                if (!TextUtils.isEmpty(et_content.getText().toString())) {
                    et_content.setText("");
                } else {
                    myBack();
                }
            }
        });
        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //修改回车键功能
                // 先判断是否是“回车键”
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                0);
                    }
                    // Enter starts a fresh search: page goes back to 0 so the response clears
                    // earlier results.
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        page = 0;
                        circleData(url + URLCode.getURLEncoderString(et_content.getText().toString()) + "&page=" + page);
                    } else {
                        Toast.makeText(TopicsSearchActivity.this, "请输入内容后再试", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 0;
        if (!TextUtils.isEmpty(et_content.getText().toString())) {
            circleData(url + URLCode.getURLEncoderString(et_content.getText().toString()) + "&page=" + page);
        } else {
            Toast.makeText(this, "请输入内容后再试", Toast.LENGTH_LONG).show();
            // With no query no request is sent to end the spinner, so it is stopped here directly.
            xRecyclerView.refreshComplete();
        }
        // Volley delivers responses later on the main thread, so this flag is already set when the
        // handler reads it.
        ft = true;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the error handler steps it back if the request
        // fails.
        page++;
        ft = false;
        if (!TextUtils.isEmpty(et_content.getText().toString())) {
            circleData(url + URLCode.getURLEncoderString(et_content.getText().toString()) + "&page=" + page);
        } else {
            xRecyclerView.loadMoreComplete();
            Toast.makeText(this, "请输入内容后再试", Toast.LENGTH_LONG).show();
        }

    }

    public void circleData(String urls) {

        HashMap<String, String> hashMap = new HashMap<>();
        // An empty map gives an empty JSON object as the POST body; the query and page travel in
        // the URL.
        JSONObject jsonObject = new JSONObject(hashMap);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                urls,
                jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        SearchTopic circleContent = gson.fromJson(response.toString(), SearchTopic.class);

                        if (circleContent != null && circleContent.getContent() != null) {
                            // Page 0 replaces everything. When a fresh search finds nothing, one
                            // placeholder row is built from the typed text wrapped in # marks,
                            // with zero views and no id; for the query wine the row reads #wine#.
                            if (page == 0) {
                                contents.clear();
                                titleAdapter.clean();
                                if(circleContent.getContent().getContent().size()<=0){
                                    SearchTopicContentList searchTopicContentList=new SearchTopicContentList();
                                    searchTopicContentList.setTopicname("#"+et_content.getText().toString()+"#");
                                    searchTopicContentList.setViewcount(0L);
                                    searchTopicContentList.setId(null);
                                    contents.add(searchTopicContentList);
                                }
                            }

                            // Appends this page's topics; the adapter always receives the whole
                            // accumulated list.
                            contents.addAll(circleContent.getContent().getContent());
                            titleAdapter.setContents(contents);
                        }
                        // A missing or empty page tells the list there is nothing more to load.
                        if (circleContent.getContent() == null || circleContent.getContent().getContent().size() <= 0) {
                            xRecyclerView.setNoMore(true);
                        }
                        // A search started by Enter before any gesture leaves ft null, so no
                        // indicator is stopped.
                        if (ft != null) {
                            if (ft) {
                                xRecyclerView.refreshComplete();
                            } else {
                                xRecyclerView.loadMoreComplete();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ft != null) {
                    if (ft) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; the guard keeps page from dropping below 0.
                        if (page > 0) {
                            page--;
                        }
                    }
                }
                // The error itself is passed to MyVolleyError together with this activity.
                MyVolleyError.getVolleyError(TopicsSearchActivity.this, error);
            }
        });
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    void myBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
