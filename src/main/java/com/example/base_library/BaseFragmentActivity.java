/*
 * Abstract activity base that connects each screen to an event bus and an activity stack, inflates
 * the subclass layout, and offers Volley request helpers, navigation helpers and a progress HUD.
 * onCreate runs the doSomeFeature hook, registers with BusProvider and AppStackUtils, sets
 * getLayoutResource() as content, calls initAfter and only then creates mHandler; onDestroy undoes
 * the registrations and dismisses the HUD. Every network overload funnels into one of two full
 * methods, which build the request, add an Authorization header and an optional version header,
 * and post the outcome to mHandler as a Message: success under the caller's what, failure under
 * what 2.
 */
package com.example.base_library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.stack.AppStackUtils;
import com.example.base_library.stack.BusProvider;
import com.example.base_library.stack.PendingUtils;
import com.example.base_library.token.MyToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseFragmentActivity extends FragmentActivity implements IHandleMessage {
    /**
     * Receives every request outcome; it is null until the end of onCreate, so it is not yet set
     * while initAfter runs.
     */
    public MyHandler<BaseFragmentActivity> mHandler;
    public Context myContext;
    protected static final int REQUEST_TIMEOUT = 10 * 1000;
    /**
     * Holds only the most recently created HUD, because showDialog replaces it on every call.
     */
    public KProgressHUD hud;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass override can do setup that must come before
        // the framework's own creation and before setContentView.
        doSomeFeature();
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        AppStackUtils.getInstance().addActivity(this);
        setContentView(getLayoutResource());
        myContext = this;
        initAfter(savedInstanceState);
        mHandler = new MyHandler<>(this);
    }

    public void doSomeFeature() {
    }

    /**
     * 阻止因为系统的字体大小大于默认大小，造成字体变大。
     *
     * @return
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Every call builds a fresh Configuration reset by setToDefaults, with fontScale 1 among
        // its values, and pushes it into the Resources before returning them, so the system font
        // scale never reaches layouts.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The bus and AppStackUtils registrations are undone and the last shown HUD is closed
        // before super.onDestroy, so neither keeps referring to a finishing activity.
        BusProvider.getInstance().unregister(this);
        AppStackUtils.getInstance().removeActivity(this);
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Layout resource id passed to setContentView in onCreate.
     */
    public abstract int getLayoutResource();

    /**
     * Subclass setup hook, called once from onCreate after the content view is set; the bundle is
     * null on a first creation.
     */
    public abstract void initAfter(Bundle savedInstanceState);

    /**
     * Empty default; subclasses override it to act on messages.
     */
    @Override
    public void onHandleMessage(Message msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * get请求
     *
     * @param url
     */
    public void myStringRequest(String url) {
        // Uses what 1 and the default token, with no version header.
        myStringRequest(url, 1);
    }

    public void myStringRequest(String url, int what) {
        myStringRequest(url, null, what, null);
    }

    /**
     * Parameter order differs: version comes before what here, but after it in the four-argument
     * full method.
     */
    public void myStringRequest(String url, String token, String version, int what) {
        myStringRequest(url, token, what, version);
    }

    /**
     * get请求
     *
     * @param url
     * @param token
     * @param what
     */
    public void myStringRequest(String url, String token, int what) {
        myStringRequest(url, token, what, null);
    }

    /**
     * get请求
     *
     * @param url
     * @param token
     */
    public void myStringRequest(String url, String token) {
        myStringRequest(url, token, 1, null);
    }

    /**
     * get请求
     *
     * @param url
     * @param token
     */
    public void myStringRequest(String url, String token, String version) {
        myStringRequest(url, token, 1, version);
    }

    /**
     * get请求
     *
     * @param url
     * @param token 传null则默认token
     * @param what  返回数据标签
     */
    public void myStringRequest(final String url, final String token, final int what, final String version) {
        // All GET overloads end here; the request is queued on the SingleVolleyRequestQueue queue
        // and the method returns at once, with the outcome arriving later as a Message.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The raw response body is delivered as a String in msg.obj under the
                        // caller's what.
                        Message msg = new Message();
                        msg.what = what;
                        msg.obj = s;
                        mHandler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is handed to MyVolleyError with this activity, then a Message with
                // what 2 and no obj is posted; a success that the caller tagged 2 could not be
                // told apart from a failure.
                MyVolleyError.getVolleyError(BaseFragmentActivity.this, volleyError);
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }) {
            /**
             * 重写getHeaders()方法，返回需要添加的数据
             * @return
             * @throws AuthFailureError
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls getHeaders when it sends the request, so the fallback token from
                // MyToken is read at send time, not when myStringRequest was called.
                Map<String, String> map = new HashMap<>();
                if (token != null) {
                    // Example: token "abc" gives the header Authorization: bearer abc.
                    map.put("Authorization", "bearer " + token);
                } else {
                    map.put("Authorization", "bearer " + MyToken.getInstance().getToken());
                }
                if (version !=null){
                    map.put("version",version);
                }
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }


    /**
     * post请求
     *
     * @param url
     * @param maps
     */
    public void myStringRequestPost(String url, Map<String, ?> maps) {
        // POST with the default token, what 1 and no version header.
        myStringRequestPost(url, maps, null, 1, null);
    }

    /**
     * @param url
     * @param method
     */
    public void myStringRequestMethod(String url, int method) {
        // Sends no map; Gson serializes the null map as the JSON literal null, which becomes the
        // request body string.
        myStringRequestPost(url, null, null, 1, null, method);
    }

    /**
     * @param url
     * @param maps
     * @param method
     */
    public void myStringRequestMethod(String url, Map<String, ?> maps, int method) {
        myStringRequestPost(url, maps, null, 1, null, method);
    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param what
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, int what) {
        myStringRequestPost(url, maps, null, what, null);
    }

    /**
     * @param url
     * @param maps
     * @param what
     */
    public void myStringRequestMethod(String url, Map<String, ?> maps, int what, int method) {
        myStringRequestPost(url, maps, null, what, null, method);
    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param token
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, String token) {
        myStringRequestPost(url, maps, token, 1, null);
    }

    /**
     * @param url
     * @param maps
     * @param token
     */
    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, int method) {
        myStringRequestPost(url, maps, token, 1, null, method);
    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param token
     * @param what
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, String token, int what) {
        myStringRequestPost(url, maps, token, what, null);
    }

    /**
     * @param url
     * @param maps
     * @param token
     * @param what
     */
    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, int what, int method) {
        myStringRequestPost(url, maps, token, what, null, method);
    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param token
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, String token, String version) {
        myStringRequestPost(url, maps, token, 1, version);
    }

    /**
     * @param url
     * @param maps
     * @param token
     */
    public void myStringRequestMethod(String url, Map<String, ?> maps, String token, String version,int method) {
        myStringRequestPost(url, maps, token, 1, version,method);
    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param token 传空则默认token
     * @param what  返回数据标签
     */
    public void myStringRequestPost(final String url, Map<String, ?> maps, final String token, final int what, final String version, int method) {
        // Keeps method only when it is one of the Volley Request.Method constants listed below;
        // any other value, for example 99, falls back to POST.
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
        Gson gson = new Gson();
        // The map is serialized by Gson into a JSON object string, which is passed to
        // JsonObjectRequest as the body.
        String requestBody = gson.toJson(maps, new TypeToken<Map<String, ?>>() {
        }.getType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                rm,
                url,
                requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // JsonObjectRequest parses the success body, so it arrives as a JSONObject
                        // in msg.obj, unlike the String delivered by the GET helpers.
                        Message msg = new Message();
                        msg.what = what;
                        msg.obj = jsonObject;
                        mHandler.sendMessage(msg);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Same failure path as GET: MyVolleyError first, then what 2 with no obj.
                        MyVolleyError.getVolleyError(BaseFragmentActivity.this, volleyError);
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    }
                }
        ) {
            /**
             * 重写getHeaders()方法，返回需要添加的数据
             * @return
             * @throws AuthFailureError
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built the same way as in myStringRequest.
                Map<String, String> map = new HashMap<>();
                if (token != null) {
                    map.put("Authorization", "bearer " + token);
                } else {
                    map.put("Authorization", "bearer " + MyToken.getInstance().getToken());
                }
                if (version !=null){
                    map.put("version",version);
                }
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * post请求
     *
     * @param url
     * @param maps
     * @param token 传空则默认token
     * @param what  返回数据标签
     */
    public void myStringRequestPost(String url, Map<String, ?> maps, String token, int what, String version) {
        // Fixes the method to POST; the myStringRequestMethod overloads call the six-argument form
        // with a chosen method instead.
        myStringRequestPost(url, maps, token, what, version, Request.Method.POST);
    }

    /**********************************页面跳转******************************************/

    /**
     * 普通跳转
     *
     * @param pClass 目标类
     */
    public void openActivity(Class<?> pClass) {
        // 1000 is the value meaning no result is wanted, so this uses a plain start.
        openActivity(pClass, null, null, 1000);
    }

    public void openActivity(Class<?> pClass, int code) {
        openActivity(pClass, null, null, code);
    }

    /**
     * 普通跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle, null, 1000);
    }

    /**
     * 普通跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, int code) {
        openActivity(pClass, pBundle, null, code);
    }

    /**
     * 特殊跳转
     *
     * @param pClass 目标类
     * @param type   设置跳转动画
     */
    public void openActivity(Class<?> pClass, PendingUtils.PendingType type) {
        openActivity(pClass, null, type, 1000);
    }

    /**
     * 特殊跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     * @param type    设置跳转动画
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type) {
        openActivity(pClass, pBundle, type, 1000);
    }

    /**
     * 特殊跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     * @param type    设置跳转动画
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type, int code) {
        // Routing: type null or MOVE goes through PendingUtils, and any other type uses the
        // framework's startActivity directly; code 1000 starts without a result, and any other
        // value starts for a result, so 1000 itself cannot serve as a request code. Example:
        // openActivity(X.class) has type null and code 1000 and ends in
        // PendingUtils.startActivity.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (type != null && type != PendingUtils.PendingType.MOVE) {
            if (code == 1000)
                startActivity(intent);
            else startActivityForResult(intent, code);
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
     *
     * @param pAction Action
     */
    public void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    /**
     * 根据特殊的Action来跳转
     *
     * @param pAction Action
     * @param pBundle bundle数据
     */
    public void openActivity(String pAction, Bundle pBundle) {
        // Implicit intent built from the action string alone, with no PendingUtils routing and no
        // request code.
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }


    /**
     * Does nothing while hud is null.
     */
    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * Creates and shows a new dimmed spinner labelled msg on each call and stores it in hud, so
     * dismissDialog acts on the latest one only.
     */
    public void showDialog(String msg) {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setLabel(msg)
                .show();
    }


}
