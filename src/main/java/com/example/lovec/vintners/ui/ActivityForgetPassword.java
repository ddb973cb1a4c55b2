/*
 * Drives a password reset by phone: the user requests a verification code, then submits phone, new
 * password and code as a JSON POST. getCode first fetches a client token through NotLoggedInToken.
 * Once a token arrives, it starts a 60-second countdown on the code button and requests the code
 * with PasswordKey-built parameters. The submit click runs judgeContent and, if it passes,
 * myStringRequestPosts posts the map through the shared Volley queue and finishes the activity on
 * error code 0. onHandleMessage handles results delivered through the base class, showing a
 * counting-down success dialog or a failure dialog.
 */
package com.example.lovec.vintners.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.BaseActivity;
import com.example.base_library.NotLoggedInToken;
import com.example.base_library.PasswordKey;
import com.example.base_library.Result;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.register.RegisterContent;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.view.CountDownTimerUtils;
import com.example.lovec.vintners.view.CustomAlertdialogs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityForgetPassword extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set to this activity in initAfter and used by the Toasts in the message, callback and
     * validation paths.
     */
    Context context;

    String title;
    View vTitle;
    TextView tv_title, tv_signIn;
    ImageButton ib_back;

    /**
     * 手机号
     */
    EditText et_phone;
    /**
     * 密码
     */
    EditText et_newpaswword;
    ImageButton ib_look;
    EditText et_verificationCode;
    //获取验证码按钮
    TextView tv_code;
    //提交
    TextView tv_submit;
    NetWorkRequest netWorkRequest;

    @Override
    public int getLayoutResource() {
        return R.layout.activityforgetpassword;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        context = this;
        // getExtras() is dereferenced directly, so the launching intent must carry extras; the
        // "title" value is shown in the navigation bar.
        title = getIntent().getExtras().getString("title");
        init();
    }

    private void init() {
        vTitle = findViewById(R.id.forgetpasswordtitle);

        tv_title = (TextView) vTitle.findViewById(R.id.myNavigation1sTitle);
        tv_title.setText(title);
        ib_back = (ImageButton) vTitle.findViewById(R.id.myNavigation1sBack);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_signIn = (TextView) vTitle.findViewById(R.id.myNavigation1sCollection);
        // The right-hand navigation text behaves exactly like back: it only finishes this
        // activity.
        tv_signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_phone = (EditText) findViewById(R.id.forgetpasswordphone);
        // All three input fields share this class's onFocusChange, which swaps in a highlighted
        // background while the field has focus.
        et_phone.setOnFocusChangeListener(this);
        et_newpaswword = (EditText) findViewById(R.id.forgetpasswordnew);
        et_newpaswword.setOnFocusChangeListener(this);
        ib_look = (ImageButton) findViewById(R.id.forgetpasswordnewlook);
        ib_look.setOnClickListener(this);
        et_verificationCode = (EditText) findViewById(R.id.forgetpasswordcode);
        et_verificationCode.setOnFocusChangeListener(this);
        tv_code = (TextView) findViewById(R.id.forgetpasswordcodeTime);
        // Tapping the code view calls getCode; the countdown started there runs on this same view.
        tv_code.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           getCode();
                                       }
                                   }
        );
        tv_submit = (TextView) findViewById(R.id.forgetpasswordSubmit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgetpasswordnewlook:
                // isChecked flips on each tap: true shows the password as plain text with the
                // view4 icon, false masks it again with view3.
                isChecked = !isChecked;
                if (isChecked) {
                    ib_look.setImageResource(R.mipmap.view4);
                    et_newpaswword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ib_look.setImageResource(R.mipmap.view3);
                    et_newpaswword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.forgetpasswordSubmit:
                submitData();
                break;
        }
    }

    private void submitData() {
        if (judgeContent()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("phone", et_phone.getText().toString().trim());
            params.put("password", et_newpaswword.getText().toString().trim());
            // repassword is filled from the same field because the screen has only one password
            // entry, so the two values always match.
            params.put("repassword", et_newpaswword.getText().toString().trim());
            params.put("seccode", et_verificationCode.getText().toString().trim());
            // The progress dialog is dismissed in the response listener of myStringRequestPosts.
            showDialog("密码修改中...");
            myStringRequestPosts("https://api.winecellar.example/api/captcha/reset-password", params);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // what 100 carries a JSON Result whose errCode 0 means success; what 101 carries a JSON
        // object whose "msg" field is toasted.
        if (msg.what == 100) {
            Result bean = new Gson().fromJson(msg.obj.toString(), Result.class);
            if (bean.getErrCode() == 0) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_LONG).show();
                signInPage();
            } else {
                modifyFailed(bean.getMsg());
            }
        } else if (msg.what == 101) {
            try {
                JSONObject joBean = new JSONObject(msg.obj.toString());
                Toast.makeText(context, joBean.getString("msg"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback for the NetWorkRequest created in getCode: success toasts the response's "msg"
     * field, and a failure is ignored.
     */
    INetWorkData iNetWorkData = new INetWorkData() {

        @Override
        public void success(String obj, int what) {
            try {
                JSONObject joBean = new JSONObject(obj.toString());
                Toast.makeText(context, joBean.getString("msg"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void accessFailure(int what) {

        }
    };

    /**
     * 获取验证码
     */
    private void getCode() {
        // The phone must be non-empty after trimming and pass JudgmentContent.isNumeric; its
        // length is not checked here.
        if (!TextUtils.isEmpty(et_phone.getText()) && et_phone.getText().toString().trim().length() > 0 && JudgmentContent.isNumeric(et_phone.getText().toString().trim())) {
            netWorkRequest = new NetWorkRequest(this, iNetWorkData);
            showDialog("校验中...");
            NotLoggedInToken.getInstance().getToken(this, new NotLoggedInToken.ClientToken() {
                @Override
                public void getToken(String token) {
                    // The dialog is dismissed whatever the token; a null token starts no countdown
                    // and sends no request, so the user can tap again.
                    dismissDialog();
                    if (token != null) {
                        // 60000 ms in 1000 ms steps gives 60 one-second ticks on tv_code.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_code, 60000, 1000);
                        mCountDownTimerUtils.start();
                        // The key map is built from the "100" argument, the phone and the token;
                        // the phone is also appended to the request's query string.
                        Map<String, String> maps = PasswordKey.getInstance().getPasswordKey("100", et_phone.getText().toString().trim(), token);
                        PasswordKey.getInstance().getRegisterVerificationCode(ActivityForgetPassword.this, "https://api.winecellar.example/api/captcha/find-password?phone=" + et_phone.getText().toString().trim(), maps);
                    }
                }
            });
        } else {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 修改成功提示，倒计时结束后关闭页面
     */
    private void signInPage() {
        // Uses the shared second field, starting at 3: the dialog shows 3S, then 2S after one
        // second, then 1S after two; on the third tick second is 1, so the dialog closes and the
        // activity finishes about three seconds after success.
        final CustomAlertdialogs ca = new CustomAlertdialogs(this, true);
        ca.setMessageView("修改成功");
        ca.setIv_imag(R.mipmap.check);
        ca.setTime(3 + "S");
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                if (1 == second) {
                    ca.dismiss();
                    // Resetting to 3 lets a later call count down from 3 again.
                    second = 3;
                    handler.removeCallbacks(this);
                    finish();
                    return;
                }
                second--;
                ca.setTime(second + "S");
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 密码修改失败
     *
     * @param msg 失败提示
     */
    private void modifyFailed(String msg) {
        // Shows the failure message with the alert icon and a fixed 3S label; nothing here counts
        // that label down.
        CustomAlertdialogs ca = new CustomAlertdialogs(this, false);
        ca.setMessageView(msg);
        ca.setIv_imag(R.mipmap.alert);
        ca.setTime(3 + "S");
    }

    /**
     * 校验输入内容
     */
    private boolean judgeContent() {
        // Checks run in order, password then phone then code; the first failure toasts and yields
        // false, so each submit shows at most one message.
        boolean flag = true;
        if (!TextUtils.isEmpty(et_newpaswword.getText()) && et_newpaswword.getText().toString().trim().length() > 0) {
            // The trimmed length must be 6 to 16: a 5-character password fails, 6 passes and 17
            // fails.
            if (et_newpaswword.getText().toString().trim().length() > 16 || et_newpaswword.getText().toString().trim().length() <= 5) {
                Toast.makeText(context, "密码长度不正确（密码长度最多16位，最少6位）", Toast.LENGTH_LONG).show();
                flag = false;
            } else if (!TextUtils.isEmpty(et_phone.getText()) && et_phone.getText().toString().trim().length() > 0 && JudgmentContent.isNumeric(et_phone.getText().toString().trim())) {
                // The empty branch means any non-empty code passes; its content is not validated
                // locally.
                if (!TextUtils.isEmpty(et_verificationCode.getText()) && et_verificationCode.getText().toString().trim().length() > 0) {

                } else {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
                    flag = false;
                }
            } else {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
                flag = false;
            }
        } else {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_LONG).show();
            flag = false;
        }
        return flag;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field uses the _color drawable while focused and the plain drawable otherwise;
        // other view IDs fall through unchanged.
        switch (v.getId()) {
            case R.id.forgetpasswordphone:
                if (hasFocus) {
                    et_phone.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_phone.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.forgetpasswordcode:
                if (hasFocus) {
                    et_verificationCode.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_verificationCode.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.forgetpasswordnew:
                if (hasFocus) {
                    et_newpaswword.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_newpaswword.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
        }
    }

    boolean isChecked = false;

    /**
     * Seconds left in the signInPage countdown; it is reset to 3 when that countdown ends.
     */
    int second = 3;


    /**
     * Serializes the map to JSON with Gson and posts it as a JsonObjectRequest. The response is
     * parsed with fastjson into Result, its message is toasted, and errCode 0 finishes the
     * activity. Errors go to MyVolleyError.
     */
    public void myStringRequestPosts(String uri, final Map<String, Object> maps) {
        String deleteCarts = uri;

        Gson gson = new Gson();
        // The TypeToken gives Gson the declared Map<String, Object> type for serializing the
        // parameters.
        String json = gson.toJson(maps, new TypeToken<Map<String, Object>>() {
        }.getType());
        final JsonObjectRequest jreq = new JsonObjectRequest(Request.Method.POST, deleteCarts, json,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dismissDialog();
                        Result<RegisterContent> bean = JSON.parseObject(response.toString(), Result.class);
                        Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_LONG).show();
                        if (bean.getErrCode() == 0) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                MyVolleyError.getVolleyError(ActivityForgetPassword.this, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // The returned map holds only a "version" header with value 2, sent with the JSON
                // body.
                Map<String, String> map = new HashMap<>();
                map.put("version", "2");
                return map;
            }
        };

        // The request goes onto the singleton queue obtained from SingleVolleyRequestQueue for
        // this context.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(jreq);
    }


}
