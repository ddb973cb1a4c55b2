/*
 * Lets the user pick shipping companies from a list fetched from the server and submit the checked
 * ones. On start it reads earlier choices from the intent extras and requests the full list with
 * request code 100. When that response arrives, onHandleMessage marks the fetched rows matching a
 * checked earlier choice before handing them to the adapter. The confirm view posts the code and
 * name of every checked row with request code 101; on errCode 0 the activity returns result code
 * 100 and finishes. The LoadingPage shows empty or failed states, and its retry reloads through
 * onRefresh.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.AddLogisticsCompanyAdapter;
import com.example.cloudlibrary.json.logistics.Logistics;
import com.example.cloudlibrary.json.logistics.LogisticsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddLogisticsCompanyActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    RelativeLayout title;
    XRecyclerView company_xRecyclerView;
    AddLogisticsCompanyAdapter adapter;
    AddLogisticsCompanyAdapter.MyItemOnClick itemOnClick = new AddLogisticsCompanyAdapter.MyItemOnClick() {
        @Override
        public void myOnClick(int position) {
        }
    };
    /**
     * Rows passed in by the caller; only those with check set pre-select matching rows in the
     * fetched list.
     */
    ArrayList<LogisticsContent> logisticsContents = new ArrayList<>();
    TextView determinel;
    LoadingPage company_loding;
    Map<String,String> toKen;
    String id_2;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_logistics_company;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // getSerializable returns null when the key is absent, and the null check in the 100
        // branch of onHandleMessage covers that case.
        logisticsContents = (ArrayList<LogisticsContent>) getIntent().getExtras().getSerializable("logisticsContents");
        title = (RelativeLayout) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);

        toKen = MyToken.getInstance().getMapToken();
        determinel = (TextView) findViewById(R.id.determine);
        determinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        company_xRecyclerView = (XRecyclerView) findViewById(R.id.company_xRecyclerView);
        //物流公司
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        company_xRecyclerView.setLayoutManager(layoutManager);
        company_xRecyclerView.setHasFixedSize(true);
        company_xRecyclerView.setRefreshProgressStyle(22);
        company_xRecyclerView.setLoadingMoreProgressStyle(7);
        company_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        company_xRecyclerView.setLoadingListener(this);
        adapter = new AddLogisticsCompanyAdapter(this,2);
        adapter.setItemOnClick(itemOnClick);
        company_xRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);

        company_loding = (LoadingPage) findViewById(R.id.company_loding);
        company_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                // Retry shows the progress dialog again before reloading, since every response
                // dismisses it.
                AddLogisticsCompanyActivity.this.showDialog("数据读取中...");
                onRefresh();
            }
        });
        // The loading page stays hidden until a response reports an empty list or a failure; the
        // first load starts right after.
        company_loding.setVisibility(View.GONE);
        showDialog("数据读取中...");
        onRefresh();
    }

    /**
     * Carries one checked company's code and name into the map posted by submit under the key
     * "code".
     */
    class Shipping {
        public String code;
        public String name;
    }

    /**
     * Walks the adapter's rows in order and keeps the checked ones; if none are checked an empty
     * list is still posted.
     */
    public void submit() {
        showDialog("提交中...");
        Map<String,ArrayList> map = new HashMap<>();
        ArrayList<Shipping> shippings = new ArrayList<>();
        for (LogisticsContent logisticsContent : adapter.getLogisticsContents()) {
            if (logisticsContent.getCheck()) {
                Shipping shipping = new Shipping();
                shipping.code = logisticsContent.getShipping_code();
                shipping.name = logisticsContent.getShipping_name();
                shippings.add(shipping);
            }
        }
        map.put("code",shippings);
        myStringRequestPost("https://api.example/public/wms/company_shipping",
                map,
                MyToken.getInstance().getToken(),
                101);
    }

    int page = 0;
    @Override
    public void onRefresh() {
        page = 0;
        // Fetches the whole company list in one request; the reply comes back to onHandleMessage
        // with what 100.
        myStringRequest("https://api.example/public/system/shipping",MyToken.getInstance().getToken(),100);
    }

    @Override
    public void onLoadMore() {
        // No further request is made here: page is only advanced and the load-more spinner is
        // ended at once.
        page++;
        company_xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply first clears the dialog and both spinners, so the list never stays in a
        // loading state whatever the outcome.
        dismissDialog();
        company_xRecyclerView.refreshComplete();
        company_xRecyclerView.loadMoreComplete();
        // what 2 shows the loading page with image state 2; its retry handler reloads the list.
        if (msg.what == 2) {
            company_loding.setLodingImg(2);
            company_loding.setVisibility(View.VISIBLE);
        } else if (msg.what == 100) {
            Gson gson = new Gson();
            Logistics logistics = gson.fromJson(msg.obj.toString(), Logistics.class);
            // A non-empty list hides the loading page; a null or empty list falls to the else
            // branch and shows image state 1.
            if (logistics.getContent() != null&&logistics.getContent().size()>0) {
                company_loding.setVisibility(View.GONE);
                // Nested scan: e.g. checked earlier ids 3 and 7 against fetched ids 1 to 10 set
                // check on the rows with ids 3 and 7 only.
                if (logisticsContents!=null && logisticsContents.size()>0) {
                    for (LogisticsContent logisticsContent : logisticsContents) {
                        if (logisticsContent.getCheck()) {
                            for (int i = 0; i < logistics.getContent().size(); i++) {
                                // longValue compares the boxed ids by value; == on two Long
                                // objects would compare references.
                                if (logisticsContent.getShipping_id().longValue() == logistics.getContent().get(i).getShipping_id().longValue()) {
                                    logistics.getContent().get(i).setCheck(true);
                                }
                            }
                        }
                    }
                }
                adapter.setLogisticsContents(logistics.getContent());
            } else {
                company_loding.setLodingImg(1);
                company_loding.setVisibility(View.VISIBLE);
            }
        } else if (msg.what == 101) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(),Result.class);
            // The server message is shown in every case; only errCode 0 sets result code 100 and
            // closes, so a failed submit leaves the user here to retry.
            Toast.makeText(this,result.getMsg(),Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
                Intent intent = new Intent();
                setResult(100,intent);
                finish();
            }
        }
    }
}
