/*
 * Shows a pull-to-refresh list of customers for the company UUID given in the intent extras,
 * loaded page by page from the orders API. If the caller passed a previously selected entry, the
 * matching row is marked as selected. initAfter reads the extras, sets up the list and the retry
 * page, then starts the first load through onRefresh. onRefresh and onLoadMore set the shared page
 * counter and send request 101, and onHandleMessage parses each reply and hands its rows to the
 * adapter.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectDistributorAdapter;
import com.example.jswcrm.json.distributor.Distributor;
import com.example.jswcrm.json.distributor.DistributorContent;
import com.example.jswcrm.json.distributor.DistributorContentList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/*
* 选择经销商
* */
public class SelectDistributorActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    SelectDistributorAdapter adapter;
    SelectDistributorAdapter adapterBottom;

    XRecyclerView distributor_list;

    LoadingPage distributor_loding;

    DistributorContentList contentList;

    int page=0;

    String companyUUid;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_select_distributor;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Holds the caller's earlier choice and may be null; the marking step in onHandleMessage
        // runs only when it is non-null and its select flag is true.
        contentList = (DistributorContentList) bundle.getSerializable("Distributor");
        companyUUid = bundle.getString("companyUUid");
        distributor_list = (XRecyclerView) findViewById(R.id.distributor_list);
        distributor_loding = (LoadingPage) findViewById(R.id.distributor_loding);
        distributor_list.setLayoutManager(MyLayoutManager.getLayoutManager(this,LinearLayoutManager.VERTICAL));
        distributor_list.setHasFixedSize(true);
        distributor_list.setRefreshProgressStyle(22);
        distributor_list.setLoadingMoreProgressStyle(7);
        distributor_list.setArrowImageView(R.drawable.iconfont_downgrey);
        distributor_list.setLoadingListener(this);
        adapter = new SelectDistributorAdapter(SelectDistributorActivity.this,"1");
        distributor_list.setAdapter(adapter);
        // The callback body is empty, so bottom-list notifications from the adapter cause nothing
        // in this screen.
        adapter.setUpdateBottomList(new SelectDistributorAdapter.UpdateBottomList() {
            @Override
            public void updateBottom() {
            }
        });

        distributor_loding = (LoadingPage) findViewById(R.id.distributor_loding);
        distributor_loding.setVisibility(View.GONE);
        // Retry hides the error page again, shows the progress dialog and reloads from page 0.
        distributor_loding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rv) {
                distributor_loding.setVisibility(View.GONE);
                showDialog("读取中...");
                onRefresh();
            }
        });

        showDialog("读取中...");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 0, so the page counter cannot carry over from earlier
        // load-more calls.
        page=0;
        myStringRequest("https://203.0.113.10:37777/api/orders/getcustomer?companyUuidZd="+companyUUid+"&page="+page, MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request is sent; onHandleMessage steps it back when
        // the reply code is not 101.
        page++;
        myStringRequest("https://203.0.113.10:37777/api/orders/getcustomer?companyUuidZd="+companyUUid+"&page="+page, MyToken.getInstance().getToken(), 101);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both the refresh and the load-more indicators are ended for every reply, whichever
        // gesture started the request.
        dismissDialog();
        distributor_list.refreshComplete();
        distributor_list.loadMoreComplete();
        if (msg.what==101) {
            // This Gson instance fills only fields marked with @Expose; other JSON fields are
            // ignored.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Distributor customer = gson.fromJson(msg.obj.toString(),Distributor.class);
            // The rows are used only when errCode is 0 and the content holds at least one entry;
            // anything else falls to the empty-state branch.
            if (customer.getErrCode()==0&&customer.getContent()!=null&&customer.getContent().getContent().size()>0){
                //标记之前已选中的经销商
                if (contentList!=null&&contentList.getSelect()){
                    // Stops at the first match, so at most one row per page is marked. For
                    // example, if a page holds customers A, B and C and the earlier choice is B,
                    // only B gets its select flag set.
                    for (int i=0;i<customer.getContent().getContent().size();i++){
                        if (contentList.getCustomUuid()!=null&&customer.getContent().getContent().get(i).getCustomUuid().equals(contentList.getCustomUuid())){
                            customer.getContent().getContent().get(i).setSelect(true);
                            break;
                        }
                    }
                }
                adapter.setArrayList(customer.getContent().getContent());
            }else {
                // The empty-state image is shown only for page 0; an empty later page shows
                // nothing, and page keeps its advanced value.
                if (page==0) {
                    distributor_loding.setVisibility(View.VISIBLE);
                    distributor_loding.setLodingImg(1);
                }
            }
        }else {
            // For any message code other than 101, the loading page shows image 2 and page is
            // stepped back but never below 0. For example, a failed load-more at page 3 leaves
            // page at 2, so the next load-more asks for page 3 again.
            distributor_loding.setVisibility(View.VISIBLE);
            distributor_loding.setLodingImg(2);
            if (page>0){
                page--;
            }
        }
    }
}
