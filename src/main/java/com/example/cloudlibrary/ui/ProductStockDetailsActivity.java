package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.fragment.ProductStockDetailsFragment;

/*Activity说明：仓库存货明细（订单 / 出库 / 入库 三个页签）*/

public class ProductStockDetailsActivity extends BaseActivity implements View.OnClickListener {

    TextView stock_order, stock_out, stock_in;
    String warehouse, goods_code, channel;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_stock_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            warehouse = bundle.getString("warehouse");
            goods_code = bundle.getString("goods_code");
            channel = bundle.getString("channel");
        }
        stock_order = (TextView) findViewById(R.id.stock_order);
        stock_out = (TextView) findViewById(R.id.stock_out);
        stock_in = (TextView) findViewById(R.id.stock_in);
        stock_order.setOnClickListener(this);
        stock_out.setOnClickListener(this);
        stock_in.setOnClickListener(this);
        findViewById(R.id.stock_back).setOnClickListener(this);
        showType("1");
    }

    /**
     * type 1 = orders of the product, 2 = stock-out records, 3 = stock-in records
     * (the types ProductStockDetailsFragment requests).
     */
    private void showType(String type) {
        stock_order.setSelected(type.equals("1"));
        stock_out.setSelected(type.equals("2"));
        stock_in.setSelected(type.equals("3"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.stock_details_content, new ProductStockDetailsFragment(type, warehouse, goods_code, channel));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stock_order) {
            showType("1");
        } else if (id == R.id.stock_out) {
            showType("2");
        } else if (id == R.id.stock_in) {
            showType("3");
        } else if (id == R.id.stock_back) {
            finish();
        }
    }
}
