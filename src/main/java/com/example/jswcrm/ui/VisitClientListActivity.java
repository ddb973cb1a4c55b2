/*
 * Lists customer visit records page by page from a REST endpoint. The Intent's "type" picks the
 * query: "0" fetches every visit, "1" filters by customUuid and also gives the adapter the company
 * details, and any other value makes refresh and load-more just stop the spinner. onRefresh and
 * onLoadMore set the shared isRefresh flag and page counter before calling myStringRequest;
 * onHandleMessage then reads the response from msg.obj and uses those two fields to end the right
 * indicator and to replace or append rows. The LoadingPage shows empty or error states only for
 * the first page.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.VisitClientAdapter;
import com.example.jswcrm.json.customerVisit.CustomerVisit;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

public class VisitClientListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView client_xRecyclerView;
    VisitClientAdapter adapter;
    /**
     * onHandleMessage unboxes this flag, so it must be set before any message is handled;
     * initAfter's onRefresh call sets it.
     */
    Boolean isRefresh;
    ImageView client_map;
    Map<String,String> token;
    ComapnyDetailsContent details;
    String type;
    String customUuid;
    LoadingPage visit_client_date;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_visit_client_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Extras must be present and must hold "type"; for type "1" they also supply customUuid
        // and the details object.
        Bundle bundle=this.getIntent().getExtras();
         type=bundle.getString("type");
        if ("1".equals(type)){
            customUuid=bundle.getString("customUuid");
            details= (ComapnyDetailsContent) bundle.getSerializable("details");
        }
        // Both request methods read "access_token" from this map and send it with each request.
        token= MyToken.getInstance().getMapToken();
        visit_client_date=(LoadingPage) findViewById(R.id.visit_client_date);
        client_xRecyclerView=(XRecyclerView) findViewById(R.id.client_xRecyclerView);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        client_xRecyclerView.setLayoutManager(layoutManager);
        client_xRecyclerView.setHasFixedSize(true);
        client_xRecyclerView.setRefreshProgressStyle(22);
        client_xRecyclerView.setLoadingMoreProgressStyle(7);
        client_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        client_xRecyclerView.setLoadingListener(this);
        adapter=new VisitClientAdapter();
        client_xRecyclerView.setAdapter(adapter);
        // The retry action on the loading page restarts from page 0 through onRefresh.
        visit_client_date.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView loadView) {
                onRefresh();
            }
        });
        visit_client_date.setVisibility(View.GONE);
        // The adapter gets the type and details only in the filtered case; for type "0" neither is
        // set.
        if ("1".equals(type)){
            adapter.setType(type);
            adapter.setDetails(details);
        }
        client_map=(ImageView) getView(R.id.client_map);
        client_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VisitPlanListActivity.class);
            }
        });
        // Loads the first page as soon as the views are ready.
        onRefresh();
        getView(R.id.visit_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the analysis screen by its fully qualified class name through AppConfig
                // rather than by a class reference.
                AppConfig.getStartActivityIntent(VisitClientListActivity.this,"com.example.oa.activityanalyze.activityanalyzesee.ActivityAnalysesee");
            }
        });
    }
    /**
     * Zero-based page index sent as the "page" query parameter; onRefresh resets it and onLoadMore
     * increments it before sending.
     */
    int page=0;
    @Override
    public void onRefresh() {
        isRefresh=true;
        page=0;
        if ("0".equals(type)){
            myStringRequest("https://203.0.113.23:37777/api/customer-visit?page="+page,token.get("access_token"));
        }else if ("1".equals(type)){
            myStringRequest("https://203.0.113.23:37777/api/customer-visit?page="+page+"&customUuid="+customUuid,token.get("access_token"));
        }else {
            client_xRecyclerView.refreshComplete();
        }

    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // For example, with page at 2 this asks for page 3; if that reply comes back with what ==
        // 2, onHandleMessage sets page back to 2 so the next load-more asks for 3 again.
        page++;
        if ("0".equals(type)){
            myStringRequest("https://203.0.113.23:37777/api/customer-visit?page="+page,token.get("access_token"));
        }else if ("1".equals(type)){
            myStringRequest("https://203.0.113.23:37777/api/customer-visit?page="+page+"&customUuid="+customUuid,token.get("access_token"));
        }else {
            client_xRecyclerView.refreshComplete();
        }

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The flag picks which indicator to stop, because the same handler serves both refresh and
        // load-more replies.
        if (isRefresh){
            client_xRecyclerView.refreshComplete();
        }else{
            client_xRecyclerView.loadMoreComplete();
        }
        // Any what other than 2 is treated as a response body to parse; 2 is handled as a failed
        // request.
        if (msg.what!=2){
            try {
                Gson gson=new Gson();
                CustomerVisit visit=gson.fromJson(msg.obj.toString(),CustomerVisit.class);
                if (visit.getContent()!=null){
                    if (visit.getContent().getContent().size()>0){
                        visit_client_date.setVisibility(View.GONE);
                        if (isRefresh){
                            // The second argument is true after a refresh and false after a
                            // load-more, so one call site tells the adapter whether the rows
                            // follow a refresh or a further page.
                            adapter.setArrayList(visit.getContent().getContent(),true);
                        }else {
                            adapter.setArrayList(visit.getContent().getContent(),false);
                        }
                    }else{
                        // An empty result shows state 1 only on the first page, so an empty
                        // load-more leaves the rows already shown in place.
                        if (page==0){
                            visit_client_date.setLodingImg(1);
                        }
                    }
                }else {
                    if (page==0){
                        visit_client_date.setLodingImg(1);
                    }
                }
            }catch (Exception e){
                // A body that fails to parse shows state 2 on the first page; on later pages the
                // list stays as it was and page is not rolled back.
                if (page==0){
                    visit_client_date.setLodingImg(2);
                }
            }
            Log.e("error",msg.obj.toString());
        }else {
            // A failed first page shows the same state 2 as a parse failure.
            if (page==0){
                visit_client_date.setLodingImg(2);
            }
            // Only a failed load-more rolls page back, so the next load-more retries the same
            // page; a failed refresh leaves page at 0.
            if (!isRefresh){
                page=page-1;
            }

        }
    }
}
