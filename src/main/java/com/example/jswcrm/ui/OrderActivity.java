/*
 * Order screen. It inflates activity_order and keeps the "type" extra from the launching intent,
 * which must carry extras. myOrderSubmit is a View click handler.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.view.View;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

/**
 *
 * 订单
 */

public class OrderActivity extends BaseActivity {

    String type;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");



    }


    /**
     *
     * 提交订单
     */
    public void myOrderSubmit(View view) {

    }
}
