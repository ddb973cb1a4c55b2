/*
 * Loads one warehouse order's details into the header fields, the ordered-product list and the
 * shipped-product list, with the ship-out bar shown only when the intent type is "out". Shipping
 * out runs a chain of requests through onHandleMessage: code 102 looks for unshipped batches and
 * either opens the batch list or, when none come back, asks for the seller–buyer relation with
 * code 103. A 103 reply stores the customer details and posts for a warehouse batch with code 101,
 * whose reply opens the scanning screen with a mark chosen from that customer's level. The
 * consignee button works only once the detail reply has set detailsContent.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.WorehouseOrderDetailsAdapter;
import com.example.cloudlibrary.adapter.WorehouseOrderLogisticsAdapter;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderDetails;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderDetailsContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.data_library.batchNumber.StockNumber;
import com.example.jswcrm.json.batch.Batch;
import com.example.jswcrm.ui.GoodsBatchListActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WorehouseOrderDetailsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    String type;
    String order;
    String warehouse;

    RippleView out_worehouse;
    RippleView in_worehouse;

    //买家的 uuid
    String buyer_uuid;
    //卖家的 uuid
    String seller_uuid;

    TextView order_title;
    TextView order_number;
    TextView distributor_name;
    TextView terminal_name;
    TextView order_time;
    TextView delivery_time;

    RecyclerView order_product;
    TextView ascription_person;
    TextView memo_information;
    RecyclerView order_information;

    WorehouseOrderLogisticsAdapter adapter;

    /**
     * Set only by a code 103 reply with content and read in the code 101 branch to choose the
     * mark.
     */
    ComapnyDetailsContent details;

    /**
     * Stays null until a code 100 reply has content; onComplete checks it so the consignee screen
     * never opens without order details.
     */
    WarehouseOrderDetailsContent detailsContent;

    RippleView consignee;

    LinearLayout bottom_resubmit_ll;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_worehouse_order_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {


        Bundle bundle = getIntent().getExtras();

        type = bundle.getString("type");
        order = bundle.getString("order");
        warehouse = bundle.getString("warehouse");

        bottom_resubmit_ll = (LinearLayout) findViewById(R.id.bottom_resubmit_ll);

        // type is compared with equals before any null check, so the extras must carry it; any
        // value other than "out" hides the bar and leaves the buyer and seller ids null.
        if (type.equals("out")){
            buyer_uuid = bundle.getString("buyer_uuid");
            seller_uuid = bundle.getString("seller_uuid");
            bottom_resubmit_ll.setVisibility(View.VISIBLE);
        }else {
            bottom_resubmit_ll.setVisibility(View.GONE);
        }

        order_title = (TextView) findViewById(R.id.order_title);
        order_number = (TextView) findViewById(R.id.order_number);
        distributor_name = (TextView) findViewById(R.id.distributor_name);
        terminal_name = (TextView) findViewById(R.id.terminal_name);
        order_time = (TextView) findViewById(R.id.order_time);
        delivery_time = (TextView) findViewById(R.id.delivery_time);
        order_product = (RecyclerView) findViewById(R.id.order_product);
        order_product.setLayoutManager(MyLayoutManager.getLayoutManager(LinearLayoutManager.VERTICAL, this));

        ascription_person = (TextView) findViewById(R.id.ascription_person);
        memo_information = (TextView) findViewById(R.id.memo_information);
        order_information = (RecyclerView) findViewById(R.id.order_information);
        adapter = new WorehouseOrderLogisticsAdapter(this, type);
        order_information.setAdapter(adapter);
        order_information.setLayoutManager(MyLayoutManager.getLayoutManager(LinearLayoutManager.VERTICAL, this));

        out_worehouse = (RippleView) findViewById(R.id.out_worehouse);
        // Both buttons report to onComplete, which tells them apart by view id.
        out_worehouse.setOnRippleCompleteListener(this);
        consignee = (RippleView) findViewById(R.id.consignee);
        consignee.setOnRippleCompleteListener(this);

        showDialog("数据读取中");
        myStringRequest("https://api.cloudstore.example/public/wms/warehouse_order_detail?order=" + order, MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // Shipping out needs no loaded details; it uses only the order and warehouse ids from the
        // intent.
        if (id == R.id.out_worehouse){
            productInOrOut();
        }else if (id == R.id.consignee && detailsContent != null){
            Bundle bundle = new Bundle();
            bundle.putString("order",order);
            bundle.putString("warehouse",warehouse);
            bundle.putString("buyer_uuid", buyer_uuid);
            bundle.putString("seller_uuid",seller_uuid);
            bundle.putSerializable("detailsContent",detailsContent);
            // Opened with request code 100, but onActivityResult only calls through to the
            // superclass, so the returned result is not read here.
            openActivity(ConsigneeActivity.class, bundle, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        if (msg.what == 100){
            dismissDialog();
            Gson gson = new Gson();
            WarehouseOrderDetails orderDetails = gson.fromJson(msg.obj.toString(), WarehouseOrderDetails.class);

            // With no content the dialog still closes, while the fields keep their layout text and
            // detailsContent keeps its earlier value.
            if (orderDetails.getContent() != null){
                detailsContent = orderDetails.getContent();
                order_title.setText(detailsContent.getTitle());
                order_number.setText(detailsContent.getOrder_code());
                distributor_name.setText(detailsContent.getSeller_name());
                terminal_name.setText(detailsContent.getBuyer_name());
                order_time.setText(detailsContent.getCreated_date());
                delivery_time.setText(detailsContent.getLast_delivery_time());
                ascription_person.setText(detailsContent.getOperation_name());
                memo_information.setText(detailsContent.getRemark());
                // A new adapter is built for each reply, so the ordered-product list shows only
                // the latest reply's rows.
                WorehouseOrderDetailsAdapter adapters = new WorehouseOrderDetailsAdapter(detailsContent.getOrder_product(), this);
                order_product.setAdapter(adapters);

                adapter.setOut_product(detailsContent.getOut_product());
            }
        }else if (msg.what == 101){
            dismissDialog();

            Gson gson = new Gson();

            StockNumber stockNumber = gson.fromJson(msg.obj.toString(), StockNumber.class);

            // With content, the scanning screen gets the out id from the product_in section, the
            // batch id, warehouse, order and mode "product_out"; without it the reply's message is
            // shown as a toast.
            if (stockNumber.getContent() != null){
                Bundle bundle = new Bundle();
                bundle.putString("out_uuid", stockNumber.getContent().getProduct_in().getOut_uuid());
                bundle.putString("batch_uuid", stockNumber.getContent().getBatch_uuid());
                bundle.putString("warehouse_uuid", warehouse);
                bundle.putString("mode", "product_out");
                bundle.putString("order", order);
                //按客户级别区分出货标记
                if(details.getLevel().intValue() == 1 || details.getLevel().intValue() == 2){
                    bundle.putString("mark", "order_out");
                }else {
                    bundle.putString("mark", "dealer_order_out");
                }
                openActivity(ScanCodeWarehouseActivity.class, bundle);
            }else {
                Toast.makeText(this, stockNumber.getMsg(), Toast.LENGTH_LONG).show();
            }

        }else if (msg.what == 102){
            Gson gson = new Gson();

            Batch batch = gson.fromJson(msg.obj.toString(), Batch.class);

            // A non-empty batch list closes the dialog and opens the batch list with request code
            // 101; the empty case keeps the dialog open and moves on to the relation lookup.
            if (batch.getContent() != null && batch.getContent().size() > 0){
                dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("order",order);
                bundle.putString("warehouse",warehouse);
                bundle.putString("type", "scan");
                bundle.putSerializable("batch", batch.getContent());
                bundle.putString("mark", "order_out");
                bundle.putString("seller_uuid", seller_uuid);
                bundle.putString("buyer_uuid", buyer_uuid);
                openActivity(GoodsBatchListActivity.class,bundle, 101);
            }else {
                //判断客户与商家类型
                myStringRequest("https://203.0.113.10:37777/api/customer/relate?sourceUuid=" + seller_uuid + "&companyUuid=" + buyer_uuid, MyToken.getInstance().getToken(), 103, "2");
            }
        }else if (msg.what == 103){
            Gson gson = new Gson();

            ComapnyDetails comapnyDetails = gson.fromJson(msg.obj.toString(), ComapnyDetails.class);

            if (comapnyDetails.getContent() != null){
                details = comapnyDetails.getContent();


                Map<String, String> map = new HashMap<String, String>();
                map.put("warehouse", warehouse);
                map.put("type", "product_out");
                map.put("order_uuid", order);


                // Reusing code 101 sends this reply to the stock-number branch above, so the
                // dialog opened in productInOrOut stays up across codes 102, 103 and 101 until
                // that branch closes it.
                myStringRequestPost("https://api.cloudstore.example/public/code/warehouse_batch", map, MyToken.getInstance().getToken(), 101);
            }else {
                // A missing customer ends the chain here with a toast, and details keeps any
                // earlier value.
                dismissDialog();
                Toast.makeText(this, "获取客户信息失败", Toast.LENGTH_LONG).show();
            }
        }else if (msg.what == 2){
            // Code 2 only closes the dialog and changes nothing else.
            dismissDialog();
        }
    }


    /*
   * 查询订单未发货的批次
   * */

    public void productInOrOut(){

        // Starts the ship-out chain with code 102; the dialog opened here is closed only by a
        // later branch of onHandleMessage.
        showDialog("数据初始化中...");
        myStringRequest("https://api.cloudstore.example/public/code/warehouse_un_shipping?warehouse=" + warehouse + "&order=" + order, MyToken.getInstance().getToken(), 102);

    }
}
