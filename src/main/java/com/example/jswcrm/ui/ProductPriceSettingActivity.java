/*
 * Collects a three-tier price scheme for one product and posts it to the server. Each tier has a
 * price, a minimum and a maximum, so there are nine fields in all. The product arrives as a
 * ProductDetails under the intent extra "details". The channel is picked in
 * AddCompanyChannelActivity: onComplete opens that screen, and onActivityResult stores the
 * returned ChannelContent in content. Preservation can only submit once content is set, and it
 * sends the prices together with product fields taken from details. onHandleMessage closes the
 * progress dialog, reports the server's reply, and finishes the screen on success.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.sql.ChannelContent;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.ProductConfig;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.product.ProductDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置价格体系
 */

public class ProductPriceSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{


    /**
     * Each row holds the price, its minimum and its maximum for one tier. Preservation copies
     * these rows in order into ProductConfig: price/minPrice/maxPrice, then middleman*, then end*.
     */
    EditText manufactor_productPrice,manufactor_productPrice_min,manufactor_productPrice_max;
    EditText firstClient_productPrice,firstClient_productPrice_min,firstClient_productPrice_max;
    EditText secondClient_productPrice,secondClient_productPrice_min,secondClient_productPrice_max;
    /**
     * Read once in initAfter. Its content supplies the goods code, which is sent as pid to the
     * channel picker, and the name, image, barcode and code fields of the request.
     */
    ProductDetails details;
    /**
     * Only the "access_token" entry is used, as the token for the save request.
     */
    Map<String,String> toKen;
    TextView product_channelName,cancel_back;
    RippleView settingChannel;
    /**
     * Stays null until the channel picker returns one, and Preservation refuses to submit while it
     * is null.
     */
    ChannelContent content;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_price;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The intent must carry a Serializable ProductDetails under "details". Its getContent() is
        // read later without a null check.
        toKen= MyToken.getInstance().getMapToken();
        details= (ProductDetails) getIntent().getExtras().getSerializable("details");
        manufactor_productPrice= (EditText) findViewById(R.id.manufactor_productPrice);
        manufactor_productPrice_min= (EditText) findViewById(R.id.manufactor_productPrice_min);
        manufactor_productPrice_max= (EditText) findViewById(R.id.manufactor_productPrice_max);
        firstClient_productPrice= (EditText) findViewById(R.id.firstClient_productPrice);
        firstClient_productPrice_min= (EditText) findViewById(R.id.firstClient_productPrice_min);
        firstClient_productPrice_max= (EditText) findViewById(R.id.firstClient_productPrice_max);
        secondClient_productPrice= (EditText) findViewById(R.id.secondClient_productPrice);
        secondClient_productPrice_min= (EditText) findViewById(R.id.secondClient_productPrice_min);
        secondClient_productPrice_max= (EditText) findViewById(R.id.secondClient_productPrice_max);
        product_channelName= (TextView) findViewById(R.id.product_channelName);
        settingChannel= (RippleView) findViewById(R.id.setting_product_channelName);
        // The ripple view calls onComplete when its animation ends, and that opens the channel
        // picker.
        settingChannel.setOnRippleCompleteListener(this);
        cancel_back= (TextView) findViewById(R.id.cancel_back);
        cancel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks happen in a fixed order: the nine fields row by row, then the channel, then number
     * parsing. At the first failure it shows a toast and returns, so nothing is sent.
     * TextUtils.isEmpty does not trim, so "  " passes the empty check. Double.valueOf trims it to
     * "" and throws, which produces the "enter a correct price" toast instead.
     */
    public void Preservation(View view){
        if (TextUtils.isEmpty(manufactor_productPrice.getText().toString())){
            Toast.makeText(this, "请输入出厂价", Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(manufactor_productPrice_min.getText().toString())){
            Toast.makeText(this, "请输入最低出厂价", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(manufactor_productPrice_max.getText().toString())){
            Toast.makeText(this, "请输入最高出厂价", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(firstClient_productPrice.getText().toString())){
            Toast.makeText(this, "请输入一级客户出货价", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(firstClient_productPrice_min.getText().toString())){
            Toast.makeText(this, "请输入一级客户最低出货价", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(firstClient_productPrice_max.getText().toString())){
            Toast.makeText(this, "请输入一级客户最高出货价", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(secondClient_productPrice.getText().toString())){
            Toast.makeText(this, "请输入二级客户出货价", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(secondClient_productPrice_min.getText().toString())){
            Toast.makeText(this, "请输入二级客户最低出货价", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(secondClient_productPrice_max.getText().toString())){
            Toast.makeText(this, "请输入二级客户最高出货价", Toast.LENGTH_LONG).show();
            return;
        }

        // Only onActivityResult sets content, so saving stays blocked until a channel has been
        // picked.
        if (content==null){
            Toast.makeText(this, "请选择渠道", Toast.LENGTH_LONG).show();
            return;
        }

        ProductConfig config=new ProductConfig();
        // All nine values are parsed before anything else is filled in. For example, " 12 "
        // becomes 12.0, while "12.5.1" jumps to the catch and no request is made.
        try {
        config.price=Double.valueOf(manufactor_productPrice.getText().toString());
        config.minPrice=Double.valueOf(manufactor_productPrice_min.getText().toString());
        config.maxPrice=Double.valueOf(manufactor_productPrice_max.getText().toString());
        config.middlemanPrice=Double.valueOf(firstClient_productPrice.getText().toString());
        config.middlemanMinPrice=Double.valueOf(firstClient_productPrice_min.getText().toString());
        config.middlemanMaxPrice=Double.valueOf(firstClient_productPrice_max.getText().toString());
        config.endPrice=Double.valueOf(secondClient_productPrice.getText().toString());
        config.endMinPrice=Double.valueOf(secondClient_productPrice_min.getText().toString());
        config.endMaxPrice=Double.valueOf(secondClient_productPrice_max.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_LONG).show();
            return;
        }
        // The channel is sent by its English name, not by the display name shown in
        // product_channelName.
        config.channel=content.getChannelEnName();
        config.productCatName=details.getContent().getGoods_name();
        config.productImage=details.getContent().getOriginal_img();
        config.productBarCode=details.getContent().getGoods_barcode();
        config.productCode=details.getContent().getGoods_code();
        config.enableQrcode=false;
        // The body is {"ids": [config]}, a list with exactly one entry.
        ArrayList<ProductConfig> ids=new ArrayList<>();
        ids.add(config);
        Map<String,Object> map=new HashMap<>();
        map.put("ids",ids);
        // The dialog opened here is closed in onHandleMessage on every reply.
        showDialog("价格设置中...");
        myStringRequestPost("https://203.0.113.10:37777/api/products", map, toKen.get("access_token"), 101);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The dialog is closed before the switch, so it closes on failure as well as on success.
        dismissDialog();
        switch (msg.what){
            // A what of 2 counts as a failed request. Any other value, including the request code
            // 101, is parsed as a Result.
            case 2:
                Toast.makeText(this, "价格设置失败", Toast.LENGTH_LONG).show();
                break;
            default:

                Gson g=new Gson();
                // msg.obj must hold Result JSON. The server's message is shown whatever its
                // errCode, but only errCode 0 closes the screen, so on an error the entered prices
                // stay in place.
                Result res=g.fromJson(msg.obj.toString(),Result.class);
                Toast.makeText(this,res.getMsg(),Toast.LENGTH_LONG).show();
                if (res.getErrCode()==0){
                    finish();
                }
                break;
        }
    }


    @Override
    public void onComplete(RippleView rippleView) {
        // The picker gets type "4" and the product's goods code as pid, and it is opened with
        // request code 101.
        Bundle bundle=new Bundle();
        bundle.putString("type","4");
        bundle.putString("pid",details.getContent().getGoods_code());
        openActivity(AddCompanyChannelActivity.class, bundle, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode, not requestCode. The picker must finish with result 101 and
        // a ChannelContent under "content". Any other result, such as RESULT_CANCELED (0) from
        // pressing back, leaves content and the channel label unchanged.
        switch (resultCode){
            case 101:
                content=(ChannelContent) data.getExtras().getSerializable("content");
                product_channelName.setText(content.getName());
                break;
        }
    }

}
