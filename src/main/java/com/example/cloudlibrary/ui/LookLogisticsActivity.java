/*
 * Fetches the tracking entries for one shipment, identified by shipping_no and shipping_code from
 * the intent, and lists them. The same GET request with type=fast100 is sent on start and from the
 * retry page, both as message 100. onHandleMessage builds a new adapter from the returned data, or
 * shows the loading page: image 1 when there is nothing and image 2 for any other message code. It
 * dismisses the progress dialog last.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.LookLogisticsAdapter;
import com.example.cloudlibrary.json.shipping.Shipping;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;

public class LookLogisticsActivity extends BaseActivity {
    RecyclerView orders_list;
    LookLogisticsAdapter adapter;
    LoadingPage mloding;

    TextView order_title;
    /**
     * Both come from the intent extras and are placed into the query string as they are, without
     * URL encoding.
     */
    String shipping_no, shipping_code;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_logistics;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        shipping_no = bundle.getString("shipping_no");
        shipping_code = bundle.getString("shipping_code");
        order_title = (TextView) findViewById(R.id.order_title);
        order_title.setText("物流信息");

        orders_list = (RecyclerView) findViewById(R.id.orders_list);
        orders_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        orders_list.setHasFixedSize(true);

        mloding = (LoadingPage) findViewById(R.id.mloding);
        // Retry hides the page and repeats the start-up request; a failed or empty result shows
        // the page again.
        mloding.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mloding.setVisibility(View.GONE);
                showDialog("物流信息读取中...");
                myStringRequest("https://api.shop.example/public/wms/company_shipping" + "?type=fast100&shipping_no=" + shipping_no + "&shipping_code=" + shipping_code, MyToken.getInstance().getToken(), 100);

            }
        });

        showDialog("物流信息读取中...");
        myStringRequest("https://api.shop.example/public/wms/company_shipping" + "?type=fast100&shipping_no=" + shipping_no + "&shipping_code=" + shipping_code, MyToken.getInstance().getToken(), 100);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 100) {
            Gson gson = new Gson();
            Shipping shipping = gson.fromJson(msg.obj.toString(), Shipping.class);
            // Both a missing content and a content with no data entries lead to image 1.
            if (shipping.getContent() != null && shipping.getContent().getData().size()>0) {
                mloding.setVisibility(View.GONE);
                // Each successful reply creates a new adapter, which replaces any earlier one.
                adapter = new LookLogisticsAdapter(this, R.layout.look_logistics_itme, shipping.getContent().getData());
                orders_list.setAdapter(adapter);
            } else {
                mloding.setLodingImg(1);
                mloding.setVisibility(View.VISIBLE);
            }
        } else {
            mloding.setLodingImg(2);
            mloding.setVisibility(View.VISIBLE);
        }
        // Runs after either branch, so the dialog closes whether the list or the loading page ends
        // up shown.
        dismissDialog();
    }

}
