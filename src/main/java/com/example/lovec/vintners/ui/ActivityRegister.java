/*
 * Registration screen that collects a username, phone number, SMS code, optional share code and
 * password, and submits them as one JSON POST. The username is checked against the server in the
 * background whenever its field loses focus. Requesting a code first fetches a not-logged-in
 * token, then starts a 60-second countdown and sends the code request. An SMS receiver registered
 * in onStart can fill the code field automatically. On a successful registration the trimmed
 * username and password go back to the calling screen through setResult, and one lazily built
 * progress dialog is shared by the token fetch and the submit.
 */
package com.example.lovec.vintners.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.NotLoggedInToken;
import com.example.base_library.PasswordKey;
import com.example.base_library.Result;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.register.RegisterContent;
import com.example.lovec.vintners.myinterface.FxRestClient;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.service.SMSBroadcastReceiver;
import com.example.lovec.vintners.tool.CheckNetWork;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.view.CountDownTimerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

/**
 * 注册
 */

@EActivity(R.layout.activityregister)
@WindowFeature({Window.FEATURE_NO_TITLE})
public class ActivityRegister extends AppCompatActivity implements View.OnFocusChangeListener {
    // Fields marked @ViewById are injected by AndroidAnnotations after the layout is inflated, so
    // they are null before initViews runs.
    @ViewById(R.id.myNavigation1sTitle)
    TextView tv_title;
    @ViewById(R.id.registeruserNameRepeat)
    TextView tv_repeat;
    @ViewById(R.id.registeruserCode)
    EditText et_code;
    @ViewById(R.id.registeruserName)
    EditText et_userName;
    @ViewById(R.id.registeruserPhone)
    EditText et_phone;
    @ViewById(R.id.registeruserShareCode)
    EditText et_shareCode;
    @ViewById(R.id.registeruserPassword)
    EditText et_password;
    @ViewById(R.id.registeruserlook)
    ImageButton et_registeruserlook;
    @ViewById(R.id.registeruserTime)
    TextView tv_time;
    // Set to the activity in initViews; the username focus listener and judgeContent use it for
    // toasts.
    Context context;
    //广播接收者
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    // The system action for incoming SMS, used as the filter for the receiver registered in
    // onStart.
    private final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @RestService
    FxRestClient fxRestClient;

    // restClient is the blocking client that checkUserName calls on a worker thread.
    @RestService
    RestClient restClient;
    // Created on the first showDialog call and reused afterwards, so at most one progress dialog
    // exists per screen.
    public KProgressHUD hud;
    // Tracks whether the password is shown in clear text; it starts false to match the hidden
    // input type.
    boolean isChecked = false;
    View view;
    // Callback for the code request: a parsed Result with errCode 0 shows a success toast, any
    // other code shows the server's msg, and a null parse result shows a failure toast.
    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            Result result = JSON.parseObject(obj, Result.class);
            if (result != null) {
                if (result.getErrCode() == 0) {
                    Toast.makeText(ActivityRegister.this, "发送成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ActivityRegister.this, result.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ActivityRegister.this, "发送失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void accessFailure(int wat) {

        }
    };
    NetWorkRequest netWorkRequest;


    // Replaced by a fresh timer each time a token arrives; it drives the text of tv_time.
    CountDownTimerUtils mCountDownTimerUtils;

    // A phone value is rejected if it is empty, blank after trimming or not numeric per
    // JudgmentContent; for example "   " is not empty but trims to length 0, so it gets the phone
    // prompt.
    @Click(R.id.registeruserTime)
    public void registeruserTime() {
        if (TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().trim().length() <= 0 || !JudgmentContent.isNumeric(et_phone.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            // The connectivity check runs before the token fetch, so no progress dialog appears
            // when offline.
            if (!CheckNetWork.isNetWork(this)) {
                Toast.makeText(this, "没有检查到网络，请打开网络后再试.", Toast.LENGTH_SHORT).show();
            }else{
                netWorkRequest = new NetWorkRequest(this,iNetWorkData);
                // The dialog is closed in the token callback whether or not a token came back.
                showDialog("校验中...");
                NotLoggedInToken.getInstance().getToken(this, new NotLoggedInToken.ClientToken() {
                    @Override
                    public void getToken(String token) {
                        dismissDialog();
                        // With a null token nothing else happens: no countdown and no request.
                        // With a token, 60000 ms counted in 1000 ms steps gives 60 ticks.
                        if(token != null) {
                            mCountDownTimerUtils = new CountDownTimerUtils(tv_time, 60000, 1000);
                            mCountDownTimerUtils.start();
                            // The phone is read again inside the callback, so any edit made while
                            // the token was loading is the number that gets sent.
                            Map<String, String> map = PasswordKey.getInstance().getPasswordKey("100", et_phone.getText().toString().trim(), token);
                            PasswordKey.getInstance().getRegisterVerificationCode(ActivityRegister.this, "https://api.winemarket.example/api/captcha/register?phone=" + et_phone.getText().toString().trim(), map);
                        }
                    }
                });

            }
        }
    }

    // Runs once views are injected; the username field gets its own listener because it also
    // validates on blur, while the other four fields share onFocusChange.
    @AfterViews
    void initViews() {
        context = this;
        tv_title.setText("注册");
        et_userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (focus) {
                    et_userName.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_userName.setBackgroundResource(R.drawable.textview_style2);
                    // On blur a blank username only shows a prompt; a non-blank one starts the
                    // server availability check.
                    if (TextUtils.isEmpty(et_userName.getText()) || et_userName.getText().toString().trim().length() <= 0) {
                        Toast.makeText(context, "请输入用户名", Toast.LENGTH_LONG).show();
                    } else {
                        checkUserName(et_userName.getText().toString().trim());
                    }
                }
            }
        });
        et_code.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        et_shareCode.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);

    }

    // The receiver is created and registered on the first onStart and unregistered in onDestroy.
    // Integer.MAX_VALUE is the highest filter priority, so this receiver is offered ordered SMS
    // broadcasts ahead of lower-priority ones.
    @Override
    public void onStart() {
        super.onStart();
        if (mSMSBroadcastReceiver != null) {
            return;
        }
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        //设置优先级
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                setCode(message);
            }
        });
    }

    // @Background puts this blocking REST call on a worker thread; any exception is only logged,
    // which leaves tv_repeat as it was.
    @Background
    void checkUserName(String userName) {
        try {
            com.example.lovec.vintners.json.Result result = restClient.checkUserName(userName);
            myHandelUserName(result);
        } catch (Exception e) {
            Log.e("error", "Exception:" + e.getMessage());
        }
    }

    // @UiThread posts back to the main thread so views can be changed: errCode 0 hides the
    // duplicate-name notice and any other code shows it.
    @UiThread
    void myHandelUserName(com.example.lovec.vintners.json.Result result) {
        if (result.getErrCode() == 0) {
            tv_repeat.setVisibility(View.GONE);
        } else {
            tv_repeat.setVisibility(View.VISIBLE);
        }
    }

    // Runs only when judgeContent passes. The payload has phone, password, username, email, code
    // and shareKey. Username and password are trimmed, while phone and code are sent as typed.
    @Click(R.id.registeruserSubmit)
    void initData() {

        if (judgeContent()) {

            Map<String, Object> maps = new HashMap<>();
            maps.put("phone", getPhone());
            maps.put("password", et_password.getText().toString().trim());
            String name = null;
            try {
                name = URLEncoder.encode(et_userName.getText().toString().trim(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (name != null) {
                name = et_userName.getText().toString().trim();
                maps.put("username", name);
                // The email is built from the phone text followed by a fixed domain, so it changes
                // whenever the phone changes.
                maps.put("email", getPhone() + "@winemarket.example");
                maps.put("code", getCode());
                // shareKey is always present and is an empty string when the field is blank.
                if (TextUtils.isEmpty(et_shareCode.getText()) || et_shareCode.getText().toString().trim().length() <= 0) {
                    maps.put("shareKey", "");
                } else {
                    maps.put("shareKey", et_shareCode.getText().toString().trim());
                }
                // The dialog is shown before the POST, and both the response listener and the
                // error listener close it.
                showDialog("信息提交中...");
                myStringRequestPost("https://api.winemarket.example/api/register", maps);
            }
        }
    }

    /**
     * 判断内容
     */
    private boolean judgeContent() {
        // Checks run in order and the first failure shows its toast and returns false. The trimmed
        // username must be 3 to 10 characters (for example "ab" fails because 2 <= 2, and "abc"
        // passes) and the trimmed password 6 to 16. Phone and code only need to be non-empty.
        boolean flag = false;
        if (TextUtils.isEmpty(et_userName.getText()) || et_userName.getText().toString().trim().length() <= 0) {
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_LONG).show();
        } else if (et_userName.getText().toString().trim().length() > 10 || et_userName.getText().toString().trim().length() <= 2) {
            Toast.makeText(context, "用户名长度不正确（密码长度最多10位，最少3位）", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(et_password.getText()) || et_password.getText().toString().trim().length() <= 0) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_LONG).show();
        } else if (et_password.getText().toString().trim().length() > 16 || et_password.getText().toString().trim().length() <= 5) {
            Toast.makeText(context, "密码长度不正确（密码长度最多16位，最少6位）", Toast.LENGTH_LONG).show();
        } else if (getPhone().length() <= 0) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (getCode().length() <= 0) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
        } else {
            flag = true;
        }
        return flag;
    }

    // Both buttons close the screen without calling setResult, so the caller gets the default
    // cancelled result.
    @Click({R.id.myNavigation1sBack, R.id.myNavigation1sCancel})
    void back() {
        finish();
    }

    // setInputType replaces every flag, so TYPE_CLASS_TEXT is set again with each variation; the
    // icon switches with the mode.
    @Click(R.id.registeruserlook)
    void lookPwd() {
        isChecked = !isChecked;
        if (isChecked) {
            et_registeruserlook.setImageResource(R.mipmap.view4);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        } else {
            et_registeruserlook.setImageResource(R.mipmap.view3);
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    // Pairs with the one-time registration in onStart; the receiver is unregistered once, when the
    // activity is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mSMSBroadcastReceiver);
    }

    // Shared listener for the code, phone, share code and password fields: focus gives the
    // highlighted background and blur restores the plain one. Any other id falls through the
    // switch with no effect.
    @Override
    public void onFocusChange(View view, boolean focus) {
        switch (view.getId()) {
            case R.id.registeruserCode:
                if (focus) {
                    et_code.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_code.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.registeruserPhone:
                if (focus) {
                    et_phone.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_phone.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.registeruserShareCode:
                if (focus) {
                    et_shareCode.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_shareCode.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
            case R.id.registeruserPassword:
                if (focus) {
                    et_password.setBackgroundResource(R.drawable.textview_style2_color);
                } else {
                    et_password.setBackgroundResource(R.drawable.textview_style2);
                }
                break;
        }
    }

    // Called by the SMS listener with the message string as received, replacing whatever the user
    // typed.
    public void setCode(String code) {
        et_code.setText(code);
    }

    // Returns "" rather than null for an empty field, without trimming; callers test the length.
    public String getCode() {
        return TextUtils.isEmpty(et_code.getText()) ? "" : et_code.getText().toString();
    }

    // Returns "" rather than null for an empty field and does not trim, so judgeContent and the
    // payload see the raw text.
    public String getPhone() {
        return TextUtils.isEmpty(et_phone.getText()) ? "" : et_phone.getText().toString();
    }

    // Does nothing if showDialog has never run.
    public void dismissDialog() {
        if (hud != null)
            hud.dismiss();
    }

    // The first call builds a spinning indicator with 0.5 dim; later calls only change the label
    // and show it again.
    public void showDialog(String msg) {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }

    // The map is serialized by Gson into the JSON request body, and JsonObjectRequest expects a
    // JSON object in reply.
    public void myStringRequestPost(final String url, final Map<String, Object> map) {
        int method = Request.Method.POST;
        Gson gson = new Gson();
        String u = gson.toJson(map, new TypeToken<Map<String, Object>>() {
        }.getType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, url, u, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismissDialog();
                // Only errCode and msg are read from the parsed result.
                com.example.lovec.vintners.json.Result<RegisterContent> register = JSON.parseObject(response.toString(), com.example.lovec.vintners.json.Result.class);
                if (register.getErrCode() == 0) {
                    Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
                    // The returned intent carries the trimmed credentials so the calling screen
                    // can receive them with RESULT_OK.
                    Intent intent = new Intent(ActivityRegister.this, ActivitySignIn_.class);
                    intent.putExtra("username", et_userName.getText().toString().trim());
                    intent.putExtra("pwd", et_password.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), register.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                // Error display is handed to MyVolleyError after the dialog is closed.
                MyVolleyError.getVolleyError(ActivityRegister.this, error);
            }
        }) {
            //返回一个Map使请求携带Header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley builds request headers from getHeaders, so every registration POST
                // carries version=2.
                Map<String, String> headers = new HashMap<>();
                headers.put("version", "2");
                return headers;
            }
        };
        // The request goes onto the shared queue; Volley delivers both listener callbacks on the
        // main thread, which is why they can touch views and toasts.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

}
