package com.example.base_library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.NormalPostRequestpos;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.stack.AppStackUtils;
import com.example.base_library.stack.BusProvider;
import com.example.base_library.stack.PendingUtils;
import com.example.base_library.token.MyToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base activity of most screens (AppCompat). Like BaseFragmentActivity it registers with the bus
 * and the activity stack from onCreate to onDestroy, inflates getLayoutResource() (a value of 0 or
 * less sets no layout) and posts network results to onHandleMessage through mHandler: on success
 * msg.what is the caller's tag and msg.obj the response (a String for GET, a JSONObject for the
 * JSON methods); on failure msg.what is 2 with no obj.
 * AndroidAnnotations @EActivity classes may extend it: their views are injected when this class
 * calls setContentView, before initAfter runs.
 */
public abstract class BaseActivity extends AppCompatActivity implements IHandleMessage {
    public MyHandler<BaseActivity> mHandler;
    public Context myContext;
    public KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        AppStackUtils.getInstance().addActivity(this);
        myContext = this;
        // Created before initAfter, so initAfter may hand mHandler on (e.g. to a data bean).
        mHandler = new MyHandler<>(this);
        int layout = getLayoutResource();
        if (layout > 0) {
            setContentView(layout);
        }
        initAfter(savedInstanceState);
    }

    /**
     * 阻止因为系统的字体大小大于默认大小，造成字体变大。
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1f) {
            Configuration config = new Configuration(res.getConfiguration());
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onCreate.
        BusProvider.getInstance().unregister(this);
        AppStackUtils.getInstance().removeActivity(this);
        dismissDialog();
        super.onDestroy();
    }

    public abstract int getLayoutResource();

    public abstract void initAfter(Bundle savedInstanceState);

    @Override
    public void onHandleMessage(Message msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unchecked")
    public final <E extends View> E getView(int id) {
        return (E) findViewById(id);
    }

    /**
     * Authorization (bearer + token, or the stored MyToken token when token is null) and, when
     * given, the version header.
     */
    private static Map<String, String> headers(String token, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "bearer " + (token != null ? token : MyToken.getInstance().getToken()));
        if (version != null) {
            map.put("version", version);
        }
        return map;
    }

    private void sendResult(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    private void sendFailure(VolleyError volleyError) {
        MyVolleyError.getVolleyError(this, volleyError);
        Message msg = new Message();
        // The failure tag is 2 for every request, so do not use 2 as a success tag.
        msg.what = 2;
        mHandler.sendMessage(msg);
    }

    /**
     * get请求
     */
    public void myStringRequest(String url) {
        myStringRequest(url, 1);
    }

    public void myStringRequest(String url, int what) {
        myStringRequest(url, null, what, null);
    }

    /**
     * This overload takes version before what and passes them on in the other order.
     */
    public void myStringRequest(String url, String token, String version, int what) {
        myStringRequest(url, token, what, version);
    }

    public void myStringRequest(String url, String token, int what) {
        myStringRequest(url, token, what, null);
    }

    public void myStringRequest(String url, String token) {
        myStringRequest(url, token, 1, null);
    }

    public void myStringRequest(String url, String token, String version) {
        myStringRequest(url, token, 1, version);
    }

    /**
     * get请求
     *
     * @param token 传null则默认token
     * @param what  返回数据标签
     */
    public void myStringRequest(final String url, final String token, final int what, final String version) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        sendResult(what, s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                sendFailure(volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers(token, version);
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * post请求
     */
    public void myStringRequestPost(String url, Map<String, ?> maps) {
        myStringRequestPost(url, maps, null, 1, null);
    }

    public void myStringRequestMethod(String url, int method) {
        myStringRequestPost(url, null, null, 1, null, method);
    }

    public void myStringRequestMethod(String url, Map<String, ?> maps, int method) {
        myStringRequestPost(url, maps, null, 1, null, method);
    }

    public void myStringRequestPost(String url, Map<String, ?> maps, int what) {
        myStringRequestPost(url, maps, null, what, null);
    }

    public void myStringRequestMethod(String url, Map<String, ?> maps, int what, int method) {
        myStringRequestPost(url, maps, null, what, null, method);
    }

    public void myStringRequestPost(String url, Map<String, ?> maps, String token) {
        myStringRequestPost(url, maps, token, 1, null);
    }

    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, int method) {
        myStringRequestPost(url, maps, token, 1, null, method);
    }

    public void myStringRequestPost(String url, Map<String, ?> maps, String token, int what) {
        myStringRequestPost(url, maps, token, what, null);
    }

    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, int what, int method) {
        myStringRequestPost(url, maps, token, what, null, method);
    }

    public void myStringRequestPost(String url, Map<String, ?> maps, String token, String version) {
        myStringRequestPost(url, maps, token, 1, version);
    }

    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, String version, int method) {
        myStringRequestPost(url, maps, token, 1, version, method);
    }

    /**
     * post请求 (请求方法不传时为 POST)
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, String token, int what, String version) {
        myStringRequestPost(url, maps, token, what, version, Request.Method.POST);
    }

    /**
     * JSON 请求: maps 以 JSON 对象作请求体, 响应须为 JSON 对象
     *
     * @param token  传空则默认token
     * @param what   返回数据标签
     * @param method Volley 的请求方法; 其他值按 POST
     */
    public void myStringRequestPost(final String url, Map<String, ?> maps, final String token, final int what, final String version, int method) {
        int rm;
        switch (method) {
            case Request.Method.POST:
            case Request.Method.GET:
            case Request.Method.PUT:
            case Request.Method.DELETE:
            case Request.Method.HEAD:
            case Request.Method.OPTIONS:
            case Request.Method.TRACE:
            case Request.Method.PATCH:
                rm = method;
                break;
            default:
                rm = Request.Method.POST;
                break;
        }
        String requestBody = new Gson().toJson(maps, new TypeToken<Map<String, ?>>() {
        }.getType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(rm, url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        sendResult(what, jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        sendFailure(volleyError);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers(token, version);
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 刷新令牌: 以客户端凭证向授权地址 (url 带 refresh_token) 发表单 POST, 响应字符串以 what 返回
     */
    public void refreshoken(String url, final int what) {
        NormalPostRequestpos request = new NormalPostRequestpos(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                sendResult(what, s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                sendFailure(volleyError);
            }
        }, new HashMap<String, String>()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "Basic " + Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**********************************页面跳转******************************************/

    /**
     * 普通跳转 (请求码 1000 表示不要结果)
     */
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null, null, 1000);
    }

    public void openActivity(Class<?> pClass, int code) {
        openActivity(pClass, null, null, code);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle, null, 1000);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle, int code) {
        openActivity(pClass, pBundle, null, code);
    }

    public void openActivity(Class<?> pClass, PendingUtils.PendingType type) {
        openActivity(pClass, null, type, 1000);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type) {
        openActivity(pClass, pBundle, type, 1000);
    }

    /**
     * 特殊跳转: type 为 null 或 MOVE 时带切换动画 (PendingUtils)
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type, int code) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (type != null && type != PendingUtils.PendingType.MOVE) {
            if (code == 1000) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, code);
            }
        } else {
            if (code == 1000) {
                PendingUtils.startActivity(this, intent);
            } else {
                PendingUtils.startActivityForResult(this, intent, code);
            }
        }
    }

    /**
     * 根据特殊的Action来跳转
     */
    public void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    public void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * The HUD is built once and reused; each call updates the label and shows it again.
     */
    public void showDialog(String msg) {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }
}
