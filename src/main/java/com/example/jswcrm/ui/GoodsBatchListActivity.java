/*
 * Shows a list of stock batches in one of two modes chosen by the "type" extra. In "goods" mode it
 * loads unshipped batches for a warehouse and order (request 100), and the confirm button returns
 * the checked batches to the caller with result code 101. In "scan" mode it shows batches passed
 * in the intent. Its add-batch button chains two requests: a customer-relation lookup between
 * seller and buyer (101), then a product_out batch creation (102), which opens the scan-code
 * warehouse screen. onHandleMessage dispatches on msg.what, and details is stored at step 101 and
 * read again at step 102.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.loadingView.LoadingPage;
import com.example.data_library.batchNumber.StockNumber;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.GoodsBatchListAdapter;
import com.example.jswcrm.json.batch.Batch;
import com.example.jswcrm.json.batch.BatchContent;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 批次信息
 */

public class GoodsBatchListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    /**
     * 自定义recyclerView
     */
    XRecyclerView mlist;
    /**
     * 自定义适配器
     */
    GoodsBatchListAdapter adapter;
    /**
     * 自定义展位 数据失败时展示用
     */
    LoadingPage loadingPage;

    /**
     * 仓库
     */
    String warehouse;
    /**
     * 确定
     */
    TextView determines;
    /**
     * 添加批次
     */
    TextView addBatch;
    /**
     * 批次类型
     */
    String type;
    /**
     * 批次信息
     */
    ArrayList<BatchContent> bcList = new ArrayList<>();
    /**
     * 订单
     */
    String order;
    /**
     * scanCodeLinearLayout用
     */
    String mark;
    /**
     * 订单公司
     */
    String buyer_uuid;
    /**
     * 卖方公司
     */
    String seller_uuid;
    /**
     * Set from the 101 response; its level decides the mark, where level 1 gives "order_out" and
     * any other level gives "dealer_order_out".
     */
    ComapnyDetailsContent details;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_goods_batch_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // type must be present, because equals is called on it here and in onRefresh.
        type = bundle.getString("type");
        warehouse = bundle.getString("warehouse");
        order = bundle.getString("order");
        // Only scan mode reads the batch list, seller, buyer and mark from the intent; every other
        // type uses an empty mark.
        if(type.equals("scan")) {
            bcList = (ArrayList<BatchContent>)bundle.getSerializable("batch");
            mark = bundle.getString("mark");
            seller_uuid = bundle.getString("seller_uuid");
            buyer_uuid = bundle.getString("buyer_uuid");
        }else {
            mark = "";
        }
        mlist = (XRecyclerView) findViewById(R.id.gb_xRecyclerView);
        //纵向列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mlist.setLayoutManager(layoutManager);
        mlist.setHasFixedSize(true);
        mlist.setRefreshProgressStyle(22);
        mlist.setLoadingMoreProgressStyle(7);
        mlist.setArrowImageView(R.drawable.iconfont_downgrey);
        mlist.setLoadingListener(this);
        // The adapter gets type and mark when it is built, before the goods or scan branch below
        // runs.
        adapter = new GoodsBatchListAdapter(this,type,mark);
        determines = (TextView)findViewById(R.id.determines);
        addBatch = (TextView)findViewById(R.id.addBatch);
        adapter.setItemOnClick(new GoodsBatchListAdapter.MyItemOnClick() {
            @Override
            public void myOnClick(int position) {

            }
        });
        mlist.setAdapter(adapter);
        loadingPage = (LoadingPage)findViewById(R.id.product_loding);
        // Retry hides the error placeholder, shows the loading dialog and reloads through
        // onRefresh.
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                loadingPage.setVisibility(View.GONE);
                showDialog("数据获取中...");
                onRefresh();
            }
        });
        loadingPage.setVisibility(View.GONE);
        // Goods mode shows the confirm button and loads at once; any other type shows the
        // passed-in batches without a request and offers the add-batch button.
        if(type.equals("goods")) {
            determines.setVisibility(View.VISIBLE);
            addBatch.setVisibility(View.GONE);
            showDialog("数据获取中...");
            this.onRefresh();
        }else {
            addBatch.setVisibility(View.VISIBLE);
            adapter.setBatchContents(bcList);
            determines.setVisibility(View.GONE);
            addBatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("批次生成中...");
                    // Looks up the customer relation between seller and buyer; the reply comes
                    // back to onHandleMessage with what 101.
                    myStringRequest("https://203.0.113.10:37777/api/customer/relate?sourceUuid="+seller_uuid+"&companyUuid="+buyer_uuid,MyToken.getInstance().getToken(),101,"2");
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * 加载数据
     */
    @Override
    public void onRefresh() {
        // Only goods mode loads over the network; in other modes the data came from the intent, so
        // the refresh and load-more indicators are just stopped.
        if(type.equals("goods")){
            myStringRequest("https://api.sample-shop.example/public/code/warehouse_un_shipping?warehouse="+warehouse+"&order="+order,MyToken.getInstance().getToken(),100);
        }else {
            mlist.refreshComplete();
            mlist.loadMoreComplete();
        }
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // There is no paging, so load-more ends immediately.
        mlist.loadMoreComplete();
    }
    /**
     * 数据的回调
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply closes the dialog and the pull-to-refresh indicator before the message is
        // dispatched.
        dismissDialog();
        mlist.refreshComplete();
        if(msg.what==100) {
            final Gson gson = new Gson();
            Batch batch = gson.fromJson(msg.obj.toString(), Batch.class);
            // A null or empty batch list shows placeholder image 1; image 2 is used for unknown
            // message codes below.
            if (batch.getContent() != null&&batch.getContent().size() > 0) {
                loadingPage.setVisibility(View.GONE);
                // Clearing first makes each refresh replace the list rather than append to it.
                adapter.clear();
                adapter.setBatchContents(batch.getContent());

            } else {
                loadingPage.setLodingImg(1);
                loadingPage.setVisibility(View.VISIBLE);

            }
        }else if(msg.what == 101){
            final Gson gson = new Gson();
            ComapnyDetails comapnyDetails = gson.fromJson(msg.obj.toString(), ComapnyDetails.class);
            // Without company content the chain stops here and batch creation is not requested.
            if(comapnyDetails.getContent()!=null){
                details = comapnyDetails.getContent();
                Map<String,String> map = new HashMap<>();
                map.put("warehouse",warehouse);
                map.put("type","product_out");
                map.put("order_uuid",order);
                if(details.getLevel() == 1){
                    mark = "order_out";
                }else {
                    mark = "dealer_order_out";
                }
                // Creates a product_out batch for this warehouse and order; the reply arrives with
                // what 102.
                myStringRequestPost("https://api.sample-shop.example/public/code/warehouse_batch",map,MyToken.getInstance().getToken(),102);
            }else {
                dismissDialog();
            }
        }else if(msg.what ==102){
            dismissDialog();
            final Gson gson = new Gson();
            StockNumber information =gson.fromJson(msg.obj.toString(),StockNumber.class);
            if (information.getContent()!= null) {
                Bundle bundle = new Bundle();
                bundle.putString("out_uuid", information.getContent().getProduct_in().getOut_uuid());
                bundle.putString("batch_uuid", information.getContent().getBatch_uuid());
                bundle.putString("warehouse_uuid", warehouse);
                bundle.putString("mode", "product_out");
                bundle.putString("order",order);
                // The bundle's mark repeats the level check at step 101, so it matches the mark
                // field.
                if(details.getLevel() == 1){
                    bundle.putString("mark", "order_out");
                }else {
                    bundle.putString("mark", "dealer_order_out");
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The scan-code warehouse screen is started by its class name string through
                // AppConfig, carrying the new out and batch UUIDs.
                AppConfig.getStartActivityIntent(this, "com.example.cloudlibrary.ui.ScanCodeWarehouseActivity", intent);
            }else {
                // When no content comes back, the server's message is shown instead.
                Toast.makeText(this, information.getMsg(), Toast.LENGTH_LONG).show();
            }
        }else {
            dismissDialog();
            loadingPage.setLodingImg(2);
            loadingPage.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 点击事件
     * @param view
     */
    public void determines(View view){
        // Click handler that receives the clicked view; only the confirm case does any work.
        switch (view.getId()){
            case R.id.determines:
                ArrayList<BatchContent> batchs = new ArrayList<>();
                // Collects checked batches in adapter order; if none are checked, an empty list is
                // returned.
                for (BatchContent batchContent:adapter.getBatchContents()){
                    if(batchContent.getCheck()){
                        batchs.add(batchContent);
                    }
                }
                Intent intent = new Intent();
                Bundle bundle  = new Bundle();
                bundle.putSerializable("batchContents",batchs);
                intent.putExtras(bundle);
                // The caller receives result code 101 and reads the list under "batchContents".
                setResult(101,intent);
                finish();
                break;
            case R.id.addBatch:
                break;
        }

    }
}
