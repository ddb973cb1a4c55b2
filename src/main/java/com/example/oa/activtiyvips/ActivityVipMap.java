package com.example.oa.activtiyvips;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Where the members scanned one product (api/weixin/members/products.json): the user enters the
 * product code and channel; each place is listed with its member count.
 */
public class ActivityVipMap extends InitViewActivity {
    private EditText etProductCode;
    private EditText etChannel;
    private LinearLayout llContent;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_vip_map;
        params.showTitle = true;
        params.showBack = true;
        params.showRight = true;
        params.titleId = R.string.vipMap;
        params.rightId = R.string.oaSearch;
    }

    @Override
    protected void initView() {
        super.initView();
        etProductCode = (EditText) findViewById(R.id.etProductCode);
        etChannel = (EditText) findViewById(R.id.etChannel);
        llContent = (LinearLayout) findViewById(R.id.llContent);
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        String productCode = etProductCode.getText().toString().trim();
        if (TextUtils.isEmpty(productCode)) {
            ToustHelper.getInstance().showToast("请输入产品编码");
            return;
        }
        hideSoftKeyBoard();
        showDialog(getString(R.string.oaLoading));
        Requests.mapVip(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                if (s == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                show(s);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                if (!LoginInitHelper.getInstance().checkLogin(ActivityVipMap.this))
                    ToustHelper.getInstance().showToast("获取失败,请重试");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, productCode, etChannel.getText().toString().trim());
    }

    private void show(String content) {
        llContent.removeAllViews();
        try {
            JSONArray places = new JSONArray(content);
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                String name = place.optString("address", place.optString("city"));
                addLine(name + "  " + place.optInt("count", 1));
            }
            if (places.length() == 0)
                addLine("暂无数据");
        } catch (Exception e) {
            addLine("暂无数据");
        }
    }

    private void addLine(String text) {
        TextView textView = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setText(text);
        llContent.addView(textView);
    }
}
