package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

/**
 * 配置电商: whether the product ("data", its code) is offered in the e-commerce shop. The choice
 * is handed back to the product settings ("data" and "eCommerce") with RESULT_OK.
 */
public class ConfigECommerceActivity extends BaseActivity {

    String code;
    CheckBox config_ecommerce_enable;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_config_ecommerce;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        code = bundle == null ? null : bundle.getString("data");
        ((TextView) findViewById(R.id.config_ecommerce_code)).setText("产品编码：" + (code == null ? "" : code));
        config_ecommerce_enable = (CheckBox) findViewById(R.id.config_ecommerce_enable);
        config_ecommerce_enable.setText("在电商上架");
        ((RippleView) findViewById(R.id.config_ecommerce_ok)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent();
                intent.putExtra("data", code);
                intent.putExtra("eCommerce", config_ecommerce_enable.isChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
