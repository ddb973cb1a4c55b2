/*
 * Collects and submits an agent application for one product. setContent lays out the form, reads
 * the product and its type code ("1" to "6") from the launching Intent, shows the name, price
 * range and favourite state, and starts getProductSelectValue, which fills the area, capital and
 * channel option lists that the other methods read. The area is picked in SelectCityActivity and
 * comes back through onActivityResult as an ID. The capital is picked from a popup. On submit,
 * productgent validates the form, maps the chosen values back to their IDs and posts them as JSON
 * with a bearer token.
 */
package com.example.lovec.vintners.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.entity.products.ProductsSelectvValue;
import com.example.lovec.vintners.entity.products.ValueObject;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.personalresume.SelectCityActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.SelectPopupWindow;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Form screen built on ProductDetailBaseActivity; the base class supplies the collection views,
 * the submit button mAgent and the click routing into onViewClicked.
 */
public class ProductAgentActivity extends ProductDetailBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.jy)
    TextView jy;
    @BindView(R.id.select_agent_eara)
    TextView selectAgentEara;
    @BindView(R.id.contactPeople)
    EditText contactPeople;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    @BindView(R.id.contactQQ)
    EditText contactQQ;
    @BindView(R.id.funds)
    TextView funds;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.leaveMessage)
    EditText leaveMessage;
    @BindView(R.id.companyName)
    EditText companyName;
    @BindView(R.id.businessTyoe)
    EditText businessTyoe;
    @BindView(R.id.sellProduct)
    EditText sellProduct;
    @BindView(R.id.sellmount)
    EditText sellmount;
    @BindView(R.id.scale)
    EditText scale;
    @BindView(R.id.carNumber)
    EditText carNumber;
    @BindView(R.id.peopleNumber)
    EditText peopleNumber;
    @BindView(R.id.radioAgenthannel)
    RadioGroup radioAgenthannel;


    @Override
    public void setContent() {
        super.setContent();
        addView(R.layout.activity_product_agent);
        ButterKnife.bind(this);
        detailedproductAgentText.setText("提交代理");
        selectAgentEara.setOnClickListener(this);
        funds.setOnClickListener(this);

        // product may be null; in that case the title, price and favourite icons are left as the
        // layout defines them.
        product = (Product) getIntent().getSerializableExtra(ProductDetailActivity.PRODUCT_DATA);
        currentType = getIntent().getStringExtra(ProductDetailActivity.CURRENT_TYPE_DATA);
        // The option request is asynchronous. radio1 is checked at once, so the first channel is
        // the default even before its label arrives.
        getProductSelectValue();
        radio1.setChecked(true);
        if (product != null) {
            // currentType picks which set of getters describes the product. For example, type "2"
            // with wine min 100 and max 200 shows "¥ 100~200". A type outside "1" to "6" leaves
            // the title and price unset.
            if (TextUtils.equals(currentType, "1")) {

                titleName.setText(product.getProduct_pname());
                jiage.setText("¥ " + product.getProduct_price_min() + "~" + product.getProduct_price_max());

            } else if (TextUtils.equals(currentType, "2")) {

                titleName.setText(product.getProduct_wine_pname());
                jiage.setText("¥ " + product.getProduct_wine_price_min() + "~" + product.getProduct_wine_price_max());

            } else if (TextUtils.equals(currentType, "3")) {

                titleName.setText(product.getProduct_beer_pname());
                jiage.setText("¥ " + product.getProduct_beer_price_mix() + "~" + product.getProduct_beer_price_max());

            } else if (TextUtils.equals(currentType, "4")) {

                titleName.setText(product.getProduct_foreign_pname());
                jiage.setText("¥ " + product.getProduct_foreign_price_min() + "~" + product.getProduct_foreign_price_max());

            } else if (TextUtils.equals(currentType, "5")) {

                titleName.setText(product.getProduct_ytj_pname());
                jiage.setText("¥ " + product.getProduct_ytj_price_min() + "~" + product.getProduct_ytj_price_max());

            } else if (TextUtils.equals(currentType, "6")) {

                titleName.setText(product.getProduct_bjj_pname());
                jiage.setText("¥ " + product.getProduct_bjj_price_min() + "~" + product.getProduct_bjj_price_max());

            }

            // An empty favid means the product is not favourited, so all three favourite views
            // turn gray with the label "收藏". Otherwise they turn yellow and offer "取消收藏".
            if (TextUtils.isEmpty(product.getFavid())) {
                mCollection.setImageResource(R.drawable.collection_gray);
                productDetailTitleCollection.setImageResource(R.mipmap.collection_gray);
                fenxiangImg.setImageResource(R.mipmap.collection_gray);
                fenxiangTxt.setText("收藏");

            } else {
                mCollection.setImageResource(R.mipmap.collection_yellow);
                productDetailTitleCollection.setImageResource(R.mipmap.collection_yellow);
                fenxiangImg.setImageResource(R.mipmap.collection_yellow);
                fenxiangTxt.setText("取消收藏");
            }
        }


    }

    /**
     * The three lists are null until getProductSelectValue gets an "OK" response. onViewClicked,
     * productgent and getCheckedRadioButtonText read them.
     */
    List<ValueObject> mAgentAreaList;
    List<ValueObject> mAgentcapitalList;
    List<ValueObject> mgetAgentChannel;


    /**
     * Sends a StringRequest, which uses GET by default, through the shared queue and parses the
     * reply with Gson into ProductsSelectvValue. Both listeners dismiss the progress HUD.
     */
    public void getProductSelectValue() {

        Response.Listener listner = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SVProgressHUD.dismiss(ProductAgentActivity.this);
                GsonResponseBean<ProductsSelectvValue> entityGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ProductsSelectvValue>>() {
                }.getType());

                // The lists are assigned only when the message is exactly "OK"; any other message
                // leaves them as they were.
                if (TextUtils.equals(entityGsonResponseBean.getMessage(), "OK")) {
                    mAgentAreaList = entityGsonResponseBean.getDataBean().getAgentarea();
                    mAgentcapitalList = entityGsonResponseBean.getDataBean().getAgentcapital();
                    mgetAgentChannel = entityGsonResponseBean.getDataBean().getAgentchannel();

                    // The radio labels are replaced only when exactly three channels come back;
                    // otherwise the layout's own labels stay.
                    if (mgetAgentChannel.size() == 3) {
                        radio1.setText(mgetAgentChannel.get(0).getValue());
                        radio2.setText(mgetAgentChannel.get(1).getValue());
                        radio3.setText(mgetAgentChannel.get(2).getValue());
                    }
                }
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(ProductAgentActivity.this);
            }

        };

        StringRequest request = new StringRequest(HttpUrl.productselectvalue, listner, errorListener);

        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }

    /**
     * Dispatches by view identity: the area field opens the city picker, the funds field opens a
     * popup, and the base class's mAgent button submits.
     */
    @Override
    public void onViewClicked(View view) {
        if (view == selectAgentEara) {
            List<ValueObject> mList = new ArrayList<>();
            // Until the area list has loaded, tapping the area field does nothing.
            if (mAgentAreaList != null) {
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("TITLE_COLOR", R.color.company_orange);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LIST", (Serializable) mAgentAreaList);
                intent.putExtras(bundle);
                // Request code 9999 is the one onActivityResult checks for.
                startActivityForResult(intent, 9999);
            }
        } else if (view == funds) {
            SelectPopupWindow window = new SelectPopupWindow(this);

            List<String> strings = new ArrayList<>();
            // The placeholder "请选择" is always the first popup entry. Choosing it puts the
            // placeholder back into funds, which productgent then rejects.
            strings.add("请选择");

            if (mAgentcapitalList != null) {
                for (ValueObject s : mAgentcapitalList) {
                    strings.add(s.getValue());
                }
            }

            window.setData(strings);
            window.showOnContentBottom(view);

            // The popup passes the chosen string as info, and it becomes the funds text that
            // productgent later maps to an ID.
            window.setOnItemClickListener((View view1, int position, Object info) -> {
                funds.setText((String) info);
            });
        } else if (view == mAgent) {
            productgent();
        }

    }

    String account_city;
    String account_cityid = "";//存储所选地域的ID，用于请求接口时用的

    /**
     * Accepts only the 9999 request, a RESULT_OK result and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == RESULT_OK && data != null) {
            // "data1" carries the area ID that is sent as agent_area, and "data2" carries the name
            // shown to the user.
            account_cityid = data.getStringExtra("data1").toString();
            account_city = data.getStringExtra("data2").toString();
            selectAgentEara.setText(account_city);
        }

    }


    /**
     * Reads every field first, then stops at the first failed check with a toast. Only after all
     * checks pass does it build and queue the POST.
     */
    public void productgent() {

        String contactPeoplestr = contactPeople.getText().toString();
        String contactPhonestr = contactPhone.getText().toString();
        String contactQQstr = contactQQ.getText().toString();
        String fundsstr = funds.getText().toString();
        String selectAgentEarastr = selectAgentEara.getText().toString();
        String leaveMessageStr = leaveMessage.getText().toString();
        String companyNameStr = companyName.getText().toString();
        String businessTyoeStr = businessTyoe.getText().toString();
        String sellProductStr = sellProduct.getText().toString();
        String sellmountStr = sellmount.getText().toString();
        String scaleStr = scale.getText().toString();
        String carNumberStr = carNumber.getText().toString();
        String peopleNumberStr = peopleNumber.getText().toString();


        MyApplication mApplication = ((MyApplication) getApplicationContext());
        Map<String, String> mapToken = mApplication.getMapToken();

        // An empty access_token in the application's token map is treated as logged out.
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }


        // Checks run in this order: contact name, empty phone, phone format, then area still
        // showing the placeholder. Only the first failure is reported.
        if (TextUtils.isEmpty(contactPeoplestr)) {
            Toast.makeText(this, "联系人必填", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(contactPhonestr)) {
            Toast.makeText(this, "联系电话必填", Toast.LENGTH_SHORT).show();
            return;
        } else if (!isMobileNO(contactPhonestr)) {
            Toast.makeText(this, "联系电话格式错误", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.equals(selectAgentEarastr, "请选择")) {
            Toast.makeText(this, "请选择代理区域", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.equals(fundsstr, "请选择")) {
            Toast.makeText(this, "请选择预投资金", Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("agent_contact", contactPeoplestr);
        map.put("agent_phone", contactPhonestr);
        map.put("agent_qq", contactQQstr);
        map.put("tid", product.getTid());
        map.put("type", currentType);

        // Picks the product name by the same type codes as setContent. An unknown type leaves
        // productname out of the body.
        if (TextUtils.equals(currentType, "1")) {

            map.put("productname", product.getProduct_pname());

        } else if (TextUtils.equals(currentType, "2")) {

            map.put("productname", product.getProduct_wine_pname());
        } else if (TextUtils.equals(currentType, "3")) {

            map.put("productname", product.getProduct_beer_pname());
        } else if (TextUtils.equals(currentType, "4")) {
            map.put("productname", product.getProduct_foreign_pname());
        } else if (TextUtils.equals(currentType, "5")) {
            map.put("productname", product.getProduct_ytj_pname());
        } else if (TextUtils.equals(currentType, "6")) {
            map.put("productname", product.getProduct_bjj_pname());
        }


        // account_cityid starts as "", so an area with no returned ID is sent as an empty string.
        map.put("agent_area", account_cityid);
        map.put("agent_channel", getCheckedRadioButtonText());
        // Maps the displayed capital text back to its ID; the first matching value wins. If
        // nothing matches, for example when the list arrived empty, agent_capital is left out.
        for (ValueObject valueObject : mAgentcapitalList) {
            if (fundsstr.equals(valueObject.getValue())){
                map.put("agent_capital", valueObject.getId());
                break;
            }
        }



        map.put("agent_content", leaveMessageStr);
        map.put("agent_company", companyNameStr);
        map.put("agent_class", businessTyoeStr);
        map.put("agent_product", sellProductStr);
        map.put("agent_sale", sellmountStr);
        map.put("agent_guimo", scaleStr);
        map.put("agent_car", carNumberStr);
        map.put("agent_person", peopleNumberStr);


        // Every value in the map is a String, so every JSON field is sent as a string.
        JSONObject jsonObject = new JSONObject(map);

        SVProgressHUD.showWithStatus(ProductAgentActivity.this,"提交代理中...");

        Response.Listener listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.d("zane", response.toString());
                SVProgressHUD.dismiss(ProductAgentActivity.this);

                GsonResponseBean<Object> gsonBase = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Object>>() {
                }.getType());
                // Only the exact message "发布成功" counts as success and closes the screen. Any other
                // message shows the failure toast and keeps the form open.
                if (TextUtils.equals(gsonBase.getMessage(), "发布成功")) {
                    Toast.makeText(ProductAgentActivity.this, "提交代理数据成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ProductAgentActivity.this, "提交代理数据失败", Toast.LENGTH_SHORT).show();
                }

            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(ProductAgentActivity.this);
                Toast.makeText(ProductAgentActivity.this, "提交代理数据失败", Toast.LENGTH_SHORT).show();

            }
        };

        // getHeaders is overridden to add "Authorization: bearer <token>". The token is read from
        // the same token map when Volley asks for the headers.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, HttpUrl.productgent, jsonObject, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> maps = new HashMap<>();
                maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                return maps;
            }
        };

        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);


    }


    // 判断手机格式是否正确

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // The number must be exactly 11 digits with a listed prefix. For example, "13812345678"
        // matches, while "12812345678" fails because "12" is not a listed prefix, and "1381234567"
        // fails with only 10 digits.
        String telRegex = "^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles); // 将存放手机号的字符串进行匹配，判断是否有匹配的

        // matches() requires the whole string to fit the pattern.
        return m.matches();
    }

    /**
     * Despite its name, returns the channel's server ID, not its label. It returns "" when fewer
     * than three channels have loaded.
     */
    public String getCheckedRadioButtonText() {

        if (mgetAgentChannel == null || mgetAgentChannel.size() < 3) {
            return "";
        }

        // radio1 maps to index 0 and radio2 to index 1. Anything else, including radio3 or no
        // selection (id -1), falls through to index 2.
        return radioAgenthannel.getCheckedRadioButtonId() == this.radio1.getId() ? mgetAgentChannel.get(0).getId() : ((radioAgenthannel.getCheckedRadioButtonId() == this.radio2.getId()) ? mgetAgentChannel.get(1).getId() : mgetAgentChannel.get(2).getId());
    }
}
