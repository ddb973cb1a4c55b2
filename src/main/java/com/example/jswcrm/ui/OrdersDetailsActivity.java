/*
 * Shows the details of one order. The order id comes from the "cid" extra, and a single authorised
 * request is sent to the orders endpoint under message code 101. onHandleMessage parses the JSON
 * reply with Gson into OrdersDetails and fills the text views and the product adapter. The layout
 * reuses contract-named views for the title, order code, seller, buyer, creation time, last
 * delivery time, total amount, home owner name and remark.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractDetailsAdapter;
import com.example.jswcrm.json.orders.OrdersDetails;
import com.example.jswcrm.json.orders.OrdersDetailsContent;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Map;

//详细订单
public class OrdersDetailsActivity extends BaseActivity implements View.OnClickListener{

    Authority authority;
    Map<String, String> toKen;
    LinearLayout back;
    TextView contract_title,contract_number,firstParty_name,secondParty_name,
            contract_start_time,contract_end_time,contract_money,brf_firstParty_name,brf_secondParty_name;
    String id_2;
    RecyclerView contract_product;
    ContractDetailsAdapter adapterProduct;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_orders_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        authority = AuthorityBean.getInstance().getAuthority();
        toKen = MyToken.getInstance().getMapToken();

        Bundle bundle = getIntent().getExtras();

        // The id is appended directly to the request path, so "cid" must be present.
        id_2 = bundle.getString("cid");

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        contract_title = (TextView) findViewById(R.id.contract_title);
        contract_number = (TextView) findViewById(R.id.contract_number);
        firstParty_name = (TextView) findViewById(R.id.firstParty_name);
        secondParty_name = (TextView) findViewById(R.id.secondParty_name);
        contract_start_time = (TextView) findViewById(R.id.contract_start_time);
        contract_end_time = (TextView) findViewById(R.id.contract_end_time);

        contract_product = (RecyclerView) findViewById(R.id.contract_product);
        // Products are listed vertically below the order fields.
        contract_product.setLayoutManager(MyLayoutManager.getLayoutManager(this,LinearLayoutManager.VERTICAL));
        adapterProduct = new ContractDetailsAdapter("3",this);
        contract_product.setAdapter(adapterProduct);

        contract_money = (TextView) findViewById(R.id.contract_money);
        brf_firstParty_name = (TextView) findViewById(R.id.brf_firstParty_name);
        brf_secondParty_name = (TextView) findViewById(R.id.brf_secondParty_name);

        // The progress dialog shown here is dismissed in onHandleMessage for any reply code.
        showDialog("订单数据获取中...");
        myStringRequest("https://203.0.113.1:37777/api/orders/"+id_2, toKen.get("access_token"),101);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so every click here closes the
        // screen.
        finish();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The dialog is dismissed before the code is checked, so replies other than 101 also end
        // the loading state.
        dismissDialog();
        switch (msg.what) {
            case 101:
                Gson gson = new Gson();
                OrdersDetails detailsList = gson.fromJson(msg.obj.toString(), OrdersDetails.class);
                // When the reply has no content, the views keep whatever text the layout gives
                // them.
                if (detailsList.getContent() != null) {
                    OrdersDetailsContent content = detailsList.getContent();
                    contract_title.setText(content.getTitle());
                    contract_number.setText(content.getOrderCode());
                    firstParty_name.setText(content.getSellerName());
                    secondParty_name.setText(content.getBuyerName());
                    // Times are shown as year-month-day with hours and minutes, for example
                    // 2020-01-05 14:30.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (content.getCreatedDate() != null) {
                        // A missing creation time or last delivery time leaves that view unchanged
                        // rather than blank.
                        contract_start_time.setText(sdf.format(content.getCreatedDate()));
                    }

                    if (content.getLastDeliveryTime() != null) {
                        contract_end_time.setText(sdf.format(content.getLastDeliveryTime()));
                    }

                    adapterProduct.setOrdersProducts(content.getProducts());

                    // The total is shown in its plain String.valueOf form, with no currency
                    // formatting.
                    contract_money.setText(String.valueOf(content.getTotalAmount()));

                    brf_firstParty_name.setText(content.getHomeOwnerName());

                    // A null remark is shown as an empty string.
                    brf_secondParty_name.setText(content.getRemark() == null? "" : content.getRemark());

                }
                break;
        }
    }
}
