/*
 * Searches companies by keyword and lists the matches in a pull-to-refresh list with a match
 * count. Pressing Enter in the search field hides the keyboard, resets page to 0, stores the
 * keyword and sends an encoded search request with code 100; pull-to-refresh sends the same
 * request. onHandleMessage parses the reply with Gson, replaces or appends the adapter list
 * depending on page, and writes the count with its number coloured. Load-more only stops its
 * indicator, and nothing in the shown code raises page above 0.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.URLCode;
import com.example.base_library.token.MyToken;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.csstextview.CSSTextView;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClientAdapter;
import com.example.jswcrm.json.SearchCustomers;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 添加客户
 */

public class AddClientActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    Context mContext;
    EditText et_client_search;
    TextView tv_client_match;

    XRecyclerView rv_client_list;
    AddClientAdapter addClientAdapter;
    /**
     * 0 makes a reply replace the list and a higher value makes it append; nothing here increments
     * it.
     */
    int page = 0;
    /**
     * Keyword of the latest request, passed to the adapter with its results.
     */
    String search;
    CSSTextView company_number;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_client;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mContext = this;
        et_client_search = (EditText) findViewById(R.id.client_search);
        tv_client_match = (TextView) findViewById(R.id.client_match);
        rv_client_list = (XRecyclerView) findViewById(R.id.client_list);
        company_number = (CSSTextView) findViewById(R.id.company_number);
        // 实例化一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        // 设置布局管理器为线性布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_client_list.setLayoutManager(layoutManager);
        //设置item固定大小
        rv_client_list.setHasFixedSize(true);

        //设置下拉刷新进度样式
        rv_client_list.setRefreshProgressStyle(22);
        //设置加载更多进度样式
        rv_client_list.setLoadingMoreProgressStyle(7);
        //下拉刷新箭头图片
        rv_client_list.setArrowImageView(R.drawable.iconfont_downgrey);
        rv_client_list.setLoadingListener(this);
        addClientAdapter = new AddClientAdapter(this, "0");
        rv_client_list.setAdapter(addClientAdapter);


        // Reacts only to Enter on ACTION_UP, so one key press sends one request; returning false
        // leaves the key event to default handling.
        et_client_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_UP)){
                    //先判断虚拟键盘是否显示
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //如果 打开
                    if(inputMethodManager.isActive()){
                        inputMethodManager.hideSoftInputFromWindow( getCurrentFocus().getWindowToken() , 0 );
                    }

                    if (!TextUtils.isEmpty(et_client_search.getText().toString())){
                        page=0;
                        search=et_client_search.getText().toString();
                        SVProgressHUD.showWithStatus(mContext, "搜索中... ...");
                        // The keyword is URL-encoded through URLCode before being appended; code
                        // 100 matches the check in onHandleMessage.
                        myStringRequest("https://203.0.113.1:37777/api/company/search?keyword=" + URLCode.getURLEncoderString(et_client_search.getText().toString()), MyToken.getInstance().getToken(), 100, "2");

                    }else {
                        Toast.makeText(AddClientActivity.this,"请输入内容后再试",Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The HUD and refresh indicator stop for every message, whatever its code.
        super.onHandleMessage(msg);
        SVProgressHUD.dismiss(mContext);
        rv_client_list.refreshComplete();
        if (msg.what == 100) {
            Gson gson = new Gson();
            SearchCustomers json = gson.fromJson(msg.obj.toString(), SearchCustomers.class);
            // A missing or empty result clears the adapter and shows a count of 0.
            if (json.getContent() != null && json.getContent().size() > 0) {
                if (page>0){
                    addClientAdapter.addArrayList(json.getContent(),search);
                }else {
                    addClientAdapter.setArrayList(json.getContent(),search);
                }
                // The count is the adapter's list size, so after appending it is the running
                // total: 10 rows and then 5 more show 15. setTextArrColor colours that same number
                // string black.
                company_number.setText("系统匹配到" + String.valueOf(addClientAdapter.getArrayList().size()) + "家企业");
                company_number.setTextArrColor(String.valueOf(addClientAdapter.getArrayList().size()), Color.parseColor("#000000"));
            }else {
                addClientAdapter.clear();
                company_number.setText("系统匹配到" + "0" + "家企业");
                company_number.setTextArrColor("0", Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public void onRefresh() {

        // A refresh with an empty field sends nothing and only ends the refresh animation.
        if (!TextUtils.isEmpty(et_client_search.getText().toString())){
            page=0;
            search=et_client_search.getText().toString();
            SVProgressHUD.showWithStatus(mContext, "搜索中... ...");
            myStringRequest("https://203.0.113.1:37777/api/company/search?keyword=" + URLCode.getURLEncoderString(et_client_search.getText().toString()), MyToken.getInstance().getToken(), 100, "2");

        }else {
            rv_client_list.refreshComplete();
        }

    }

    @Override
    public void onLoadMore() {
        // Ends load-more at once, so no further page is fetched.
        rv_client_list.loadMoreComplete();
    }
}
