/*
 * Lets a signed-in user bind a phone number with an SMS code. Tapping the code label checks the
 * phone, starts a countdown on that label and sends a GET with the phone as a query parameter; the
 * server's msg is then shown as a toast. While the activity lives, an SMS broadcast receiver
 * writes whatever it reports into the code field. Submit checks both fields and POSTs them as JSON
 * with a bearer token read from the application's token map; an errCode of "0" starts
 * ServiceLoding_. Both requests go through the shared Volley queue and report back on their
 * listeners.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.service.SMSBroadcastReceiver;
import com.example.lovec.vintners.service.ServiceLoding_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.view.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */

public class ActivityBoundPhone extends Activity implements View.OnClickListener, View.OnFocusChangeListener {
    Context context;

    /**
     * 导航组件
     */
    View vTitle;
    TextView tv_title;
    ImageView ib_back;

    EditText et_phone;
    TextView tv_code;
    EditText et_verificationCode;
    int second = 3;

    TextView tv_submit;

    //引用myApplication用来获取mapToken
    MyApplication myApplication;

    /**
     * The token map is taken from MyApplication in onCreate; its access_token entry is read when
     * Volley builds the headers for the bind request.
     */
    Map<String, String> mapToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activityboundphone);

        context = this;
        //缓存
        myApplication = (MyApplication) getApplicationContext();
        mapToken = myApplication.getMapToken();

        init();
    }

    /**
     * All views are looked up here, after setContentView, so every handler below can use them.
     */
    private void init() {
        vTitle = findViewById(R.id.boundphone_title);
        tv_title = (TextView) vTitle.findViewById(R.id.myNavigationTitle);
        tv_title.setText("绑定手机");

        ib_back = (ImageView) vTitle.findViewById(R.id.myNavigationBack);
        ib_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_phone = (EditText) findViewById(R.id.boundphone_phone);
        et_verificationCode = (EditText) findViewById(R.id.boundphone_code);
        tv_code = (TextView) findViewById(R.id.boundphone_codeTime);
        // The code label works as the send button; getCode does its own input check.
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        tv_submit = (TextView) findViewById(R.id.boundphone_submit);
        tv_submit.setOnClickListener(this);

        et_phone.setOnFocusChangeListener(this);
        et_verificationCode.setOnFocusChangeListener(this);

    }

    /**
     * 广播接收
     */

    //广播接收器
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * The system action broadcast when an SMS arrives, used as the receiver's filter.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onStart() {
        super.onStart();
        //注册广播接收者，监听短信
        if (mSMSBroadcastReceiver != null) {
            return;
        }
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        //设置接收广播的优先级

        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        // The listener is set after registration; the string the receiver passes replaces the code
        // field's text.
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                et_verificationCode.setText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播
        unregisterReceiver(mSMSBroadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.boundphone_submit:
                submitData();
                break;
        }

    }

    //绑定手机
    private void submitData() {
        // judgeContent shows its own toast when it fails, so in that case nothing is sent and
        // nothing more is shown here.
        if (judgeContent()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", et_phone.getText().toString().trim());
            map.put("code", et_verificationCode.getText().toString().trim());
            JSONObject params = new JSONObject(map);
            // Volley sends params as the JSON body; the listener and the error listener run on the
            // main thread.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.wineshop.example/api/captcha/bind-phone", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        // The value is compared as a string, so errCode must be the text "0". Any
                        // other value shows the msg only, and a missing key throws a JSONException
                        // that is just printed.
                        if ("0".equals(jsonObject.getString("errCode"))) {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            //验证通过
                            ServiceLoding_.intent(ActivityBoundPhone.this).start();
                        } else {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors arrive here and always show the same message,
                    // whatever the server replied.
                    Toast.makeText(context, "绑定失败，请重试.", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    // The headers are built for each request, so the access_token present at send
                    // time is used, after the "bearer " prefix.
                    map.put("Authorization", "bearer " + mapToken.get("access_token"));
                    return map;
                }
            };
            //添加到队列
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }

    //获取验证码
    private void getCode() {
        // Uses the same phone check as judgeContent: a blank value, a whitespace-only value or one
        // that fails JudgmentContent.isNumeric all show the same toast.
        if (TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().trim().length() <= 0 || !JudgmentContent.isNumeric(et_phone.getText().toString().trim())) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            // The countdown starts before the request is queued, so it runs even if sending fails.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_code, 60000, 1000);
            mCountDownTimerUtils.start();

            // This StringRequest constructor sends a GET; the trimmed phone is appended unencoded
            // as a query parameter on the same path that the bind POST uses.
            StringRequest stringRequest = new StringRequest("https://api.wineshop.example/api/captcha/bind-phone" + "?phone=" + et_phone.getText().toString().trim(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            SVProgressHUD.dismiss(context);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(context, "发送失败，请重试.", Toast.LENGTH_LONG).show();
                }
            });
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
        }
    }

    private boolean judgeContent() {
        // The phone is checked first and the code only when the phone passes, so at most one toast
        // appears. Returns true only when both fields pass.
        if (TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().trim().length() <= 0 || !JudgmentContent.isNumeric(et_phone.getText().toString().trim())) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (TextUtils.isEmpty(et_verificationCode.getText()) || et_verificationCode.getText().toString().trim().length() <= 0) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    //焦点改变时调用
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused field gets the highlighted background and loses it on blur; views with other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.boundphone_phone:
                if (hasFocus) {
                    et_phone.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_phone.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.boundphone_code:
                if (hasFocus) {
                    et_verificationCode.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_verificationCode.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
        }

    }

}
