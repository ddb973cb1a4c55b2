package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.SearchCustomersContent;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业详情: a company found in the business registry. Type "1" (from the client search, extra
 * "content") shows its name, status and founding date and adds it as my client; type "3" (from
 * the enterprise registration, extra "KeyNo") shows the registry number of the recognised company.
 */
public class ComapnyDetailsActivity extends BaseActivity {

    String type;
    SearchCustomersContent content;
    TextView company_details_name, company_details_status, company_details_date;
    RippleView company_details_add;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_comapny_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        company_details_name = (TextView) findViewById(R.id.company_details_name);
        company_details_status = (TextView) findViewById(R.id.company_details_status);
        company_details_date = (TextView) findViewById(R.id.company_details_date);
        company_details_add = (RippleView) findViewById(R.id.company_details_add);
        if ("1".equals(type)) {
            content = (SearchCustomersContent) bundle.getSerializable("content");
            company_details_name.setText(content.getName() == null ? "" : content.getName());
            company_details_status.setText(content.getStatus() == null ? "" : "状态：" + content.getStatus());
            String date = content.getStartDate() == null ? "" : content.getStartDate().split("T")[0];
            company_details_date.setText("成立日期：" + date);
            company_details_add.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (content.getName() == null || content.getName().trim().length() == 0) {
                        Toast.makeText(ComapnyDetailsActivity.this, "企业名称为空，无法添加", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", content.getName());
                    showDialog("添加中...");
                    myStringRequestPost("https://203.0.113.1:37777/api/customer", map, MyToken.getInstance().getToken(), 101);
                }
            });
        } else {
            company_details_name.setText("企业注册号：" + (bundle.getString("KeyNo") == null ? "" : bundle.getString("KeyNo")));
            company_details_status.setText("");
            company_details_date.setText("");
            company_details_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 101) {
            Result result = new Gson().fromJson(msg.obj.toString(), Result.class);
            if (result != null && result.getErrCode() == 0) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, result == null || result.getMsg() == null ? "添加失败" : result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
