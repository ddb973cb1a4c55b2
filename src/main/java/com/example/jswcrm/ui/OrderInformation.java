/*
 * Compound view that inflates the order information layout into itself and shows an order's
 * amount, number, seller, two dates and product list. Every constructor runs initViews, which
 * looks up the text views and attaches an OrderInformationAdapter to the product list. initData
 * then fills them from an OrdersAuditingContent, so it must be called after construction.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.OrderInformationAdapter;
import com.example.jswcrm.json.orders.OrdersAuditingContent;

/**
 *
 * 订单信息
 */

public class OrderInformation extends LinearLayout {

    /**
     * Kept from the constructor and used for the product list's layout manager.
     */
    Context context;
    RecyclerView product_list;
    OrderInformationAdapter adapter;
    View view;
    TextView order_money;
    TextView order_number;
    TextView client_name;
    TextView signing_time;
    TextView effective_time;

    public OrderInformation(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OrderInformation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OrderInformation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public OrderInformation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search them.
        view = View.inflate(getContext(), R.layout.order_information, this);

        product_list = (RecyclerView) findViewById(R.id.product_list);//产品列表

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setLayoutManager(linearLayoutManager);
        product_list.setHasFixedSize(true);
        // The product list does not take part in nested scrolling, and auto-measure sizes it to
        // its items.
        product_list.setNestedScrollingEnabled(false);
        adapter = new OrderInformationAdapter();
        product_list.setAdapter(adapter);

        order_money = (TextView) findViewById(R.id.order_money);//订单金额
        order_number = (TextView) findViewById(R.id.order_number);//订单编号：
        client_name = (TextView) findViewById(R.id.client_name);//卖家
        signing_time = (TextView) findViewById(R.id.signing_time);//下单时间
        effective_time = (TextView) findViewById(R.id.effective_time);//最晚发货日期
    }

    public void initData(OrdersAuditingContent contentContent) {
        // The amount is concatenated unformatted after the currency sign.
        order_money.setText("￥" + contentContent.getTotalAmount());
        order_number.setText("订单编号：" + contentContent.getTitle());
        client_name.setText("卖家：" + contentContent.getSellerName());
        // The order-time label shows the last modified date; both dates are formatted by
        // TimeUtil.getDateToStringNoHM.
        signing_time.setText("下单时间：" + TimeUtil.getInstance().getDateToStringNoHM(contentContent.getLastModifiedDate()));
        effective_time.setText("最晚发货日期：" + TimeUtil.getInstance().getDateToStringNoHM(contentContent.getLastDeliveryTime()));

        // Replaces the product rows through the adapter.
        adapter.setProducts(contentContent.getProducts());
    }

}
