/*
 * Edits one product's local and server settings. Parsed details and the list item arrive in the
 * intent. A CRMProductSetting keyed by goods id is seeded from the list item's QR flag and spec
 * and stored locally as the baseline (productSetting). Edits from the toggle and the spec wheel go
 * into a second object (setting), and the row buttons open sub-screens for channel, price, rebate
 * and e-commerce setup. Pressing back finishes at once when nothing differs from the baseline.
 * Otherwise it posts the spec and QR flag as request 102, and a reply with errCode 0 stores
 * setting locally and closes the screen.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.Util;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CRMProductSetting;
import com.example.base_library.token.MyToken;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.jswcrm.R;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.product.ProductDetails;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品更多设置
 */

public class ProductDetailsMoreSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView setting_product_channel;
    RippleView setting_product_price;
    RippleView setting_product_specifications;
    TextView product_specifications;
    ArrayList<String> arrayList = new ArrayList<>();
    ToggleButton product_code;
    ProductDetails details;
    RippleView positioning_rebate;
    RippleView configECommerce;
    ProductListContentContent contentContent;
    /**
     * Collects the user's edits. It is written to the database only after the config post
     * succeeds.
     */
    CRMProductSetting setting;
    /**
     * Baseline values. back compares the current edits against it to decide whether a server
     * request is needed.
     */
    CRMProductSetting productSetting;
    /**
     * ORM access to the local CRMProductSetting table, keyed by a Long id (the goods id).
     */
    BaseDao<CRMProductSetting, Long> settingDao;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_details_more_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Starts empty. Its code is set from the baseline below, and its number only once the
        // wheel picks a value.
        setting = new CRMProductSetting();
        settingDao = new BaseDaoImpl<>(this, CRMProductSetting.class);
        Bundle bundle = getIntent().getExtras();
        contentContent = (ProductListContentContent) bundle.getSerializable("productContent");
        details = (ProductDetails) bundle.getSerializable("details");
        try {
            productSetting = settingDao.getDao().queryForId(details.getContent().getGoods_id());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        setting_product_channel = (RippleView) findViewById(R.id.setting_product_channel);
        setting_product_channel.setOnRippleCompleteListener(this);
        setting_product_price = (RippleView) findViewById(R.id.setting_product_price);
        setting_product_price.setOnRippleCompleteListener(this);
        setting_product_specifications = (RippleView) findViewById(R.id.setting_product_specifications);
        setting_product_specifications.setOnRippleCompleteListener(this);
        product_specifications = (TextView) findViewById(R.id.product_specifications);
        product_code = (ToggleButton) findViewById(R.id.product_code);
        // The toggle updates only setting, leaving the baseline untouched so back can detect the
        // change.
        product_code.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                setting.setCode(on);
            }
        });
        // The baseline is built from the list item's QR flag and spec, keyed by goods id.
        // createOrUpdate then stores it, whether or not a row with that id already existed.
        productSetting = new CRMProductSetting();
        productSetting.setCode(contentContent.getEnableQrcode());
        productSetting.setNumber(contentContent.getSpec());
        productSetting.setProductCode(details.getContent().getGoods_id());
        try {
            settingDao.getDao().createOrUpdate(productSetting);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        positioning_rebate = (RippleView) findViewById(R.id.positioning_rebate);
        positioning_rebate.setOnRippleCompleteListener(this);
        configECommerce = (RippleView) findViewById(R.id.configECommerce);
        configECommerce.setOnRippleCompleteListener(this);
        // The toggle and setting's code start from the baseline flag, so an untouched toggle
        // compares equal when back runs.
        if (productSetting != null && productSetting.getCode() == false) {
            product_code.setToggleOff();
            setting.setCode(false);
        } else {
            product_code.setToggleOn();
            setting.setCode(true);
        }
        // Shows the starting spec only when the baseline has a number.
        if (productSetting != null&&productSetting.getNumber()!=null) {
            product_specifications.setText(productSetting.getNumber() + "");
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.setting_product_channel) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            // Opens the channel screen with type "3" and the goods code as pid. Appending "" turns
            // a null code into the text "null".
            bundle.putString("pid", details.getContent().getGoods_code() + "");
            openActivity(SettingCompanyChannelActivity.class, bundle, 101);
        } else if (id == R.id.setting_product_price) {
            Bundle bundle_price = new Bundle();
            bundle_price.putSerializable("details", details);
            openActivity(ProductPriceSettingActivity.class, bundle_price, 101);
        } else if (id == R.id.setting_product_specifications) {
            // Rebuilds the options "1" to "60" on each tap. The picked index maps to index + 1, so
            // index 4 shows "5" and sets the number 5.
            arrayList.clear();
            for (int i = 0; i < 60; i++) {
                arrayList.add((i + 1) + "");
            }
            Util.alertBottomWheelOption(this, arrayList, new Util.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    product_specifications.setText(arrayList.get(postion));
                    setting.setNumber(Integer.valueOf(arrayList.get(postion)));
                }
            });
        } else if (id == R.id.positioning_rebate) {
            // Opens the rebate screen by class name through AppConfig. goods_image is the first
            // gallery URL, or the literal "image" when there is no gallery.
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channel", contentContent.getChannel());
            bundle1.putString("goods_name", details.getContent().getGoods_name());
            if (details.getContent().getGoods_images() != null && details.getContent().getGoods_images().size() > 0) {
                bundle1.putString("goods_image", details.getContent().getGoods_images().get(0).getImage_url());
            } else {
                bundle1.putString("goods_image", "image");
            }
            bundle1.putString("lib_goods_code", details.getContent().getGoods_code());
            bundle1.putString("goods_barcode", details.getContent().getGoods_barcode());
            intent.putExtras(bundle1);
            intent.putExtras(intent);
            AppConfig.getStartActivityIntent(this, "com.example.cloudlibrary.ui.LocationRebateConfigurationActivity", intent);
        } else if (id == R.id.configECommerce) {
            Bundle b = new Bundle();
            // The e-commerce screen receives the list item's code under "data".
            b.putString("data", contentContent.getCode());
            openActivity(ConfigECommerceActivity.class, b, 101);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Every reply dismisses the progress dialog first. What 101 does nothing more.
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
        } else if (msg.what == 102) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
                try {
                    if (productSetting == null) {
                        setting.setProductCode(details.getContent().getGoods_id());
                        settingDao.getDao().create(setting);
                    } else {
                        setting.setProductCode(details.getContent().getGoods_id());
                        settingDao.getDao().update(setting);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                finish();

            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to back(), and returning true consumes the key, so the screen closes only
        // through finish() there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        // Finishes without a request only when the spec text matches the baseline number and the
        // QR flag matches the baseline flag.
        if (productSetting != null && Integer.valueOf(product_specifications.getText().toString()) == productSetting.getNumber() && productSetting.getCode() == setting.getCode()) {
            finish();

        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("spec", product_specifications.getText().toString());
            // Both branches send the toggle's current value, since the first is taken only when it
            // equals the baseline.
            if (productSetting != null && productSetting.getCode() == setting.getCode()) {
                map.put("enableQrcode", productSetting.getCode());
            } else {
                map.put("enableQrcode", setting.getCode());
            }

            // The dialog stays until the 102 reply reaches onHandleMessage.
            showDialog("配置更改中...");
            // Posts spec and enableQrcode to the product's config path, named by goods code, with
            // the stored token. The reply comes back as message 102.
            myStringRequestPost("https://203.0.113.10:37777/api/products/" + details.getContent().getGoods_code() + "/config", map, MyToken.getInstance().getToken(), 102);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
