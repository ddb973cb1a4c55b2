package com.example.base_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.backFragment.BackHandlerHelper;
import com.example.base_library.backFragment.FragmentBackHandler;
import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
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
 * Base fragment for any host activity. It inflates getLayoutResource in onCreateView (a value of
 * 0 or less inflates nothing), runs initAfter once the host activity is created and calls
 * lazyLoad whenever the fragment becomes visible to the user after its view exists. Network
 * results arrive in onHandleMessage like in BaseActivity: success with the caller's tag and the
 * response in obj (String for GET, JSONObject for the JSON methods), failure with what 2.
 * Back presses reach it through BackHandlerHelper (FragmentBackHandler).
 */
public abstract class BaseFragment extends Fragment implements IHandleMessage, FragmentBackHandler {
    public MyHandler<BaseFragment> mHandler;
    private ViewGroup container;
    private View contentView;
    private Context context;
    public LayoutInflater inflater;
    protected boolean isVisible;
    public KProgressHUD hud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        mHandler = new MyHandler<>(this);
    }

    @Override
    public void onAttach(Activity activity) {
        context = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return (contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAfter(savedInstanceState);
    }

    public void onCreateView(Bundle savedInstanceState) {
        int layout = getLayoutResource();
        if (layout > 0) {
            setContentView(layout);
        }
    }

    public abstract int getLayoutResource();

    public abstract void initAfter(Bundle savedInstanceState);

    /**
     * Returns the host activity context, not the application context. It is null before onAttach.
     */
    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onHandleMessage(Message msg) {
    }

    public View findViewById(int id) {
        return (contentView != null ? contentView.findViewById(id) : null);
    }

    @SuppressWarnings("unchecked")
    public final <E extends View> E getView(int id) {
        return (E) findViewById(id);
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 返回键: 先交给可见的子 Fragment
     *
     * @return true表示处理了，activity就不要处理了。
     */
    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        contentView = null;
        container = null;
        inflater = null;
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 在界面是否可见时操作
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * lazyLoad runs only once the view exists; a hint given before that (a ViewPager does so
     * before attaching) is skipped.
     */
    protected void onVisible() {
        if (isAdded() && contentView != null) {
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    /**********************************网络请求******************************************/

    private static Map<String, String> headers(String token, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "bearer " + (token != null ? token : MyToken.getInstance().getToken()));
        if (version != null) {
            map.put("version", version);
        }
        return map;
    }

    /**
     * The shared request queue (created from the host activity's application on first use).
     */
    private SingleVolleyRequestQueue queue() {
        return SingleVolleyRequestQueue.getInstance(context != null ? context : getActivity());
    }

    private void sendResult(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    private void sendFailure(VolleyError volleyError) {
        if (getActivity() != null) {
            MyVolleyError.getVolleyError(getActivity(), volleyError);
        }
        Message msg = new Message();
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
        queue().addToRequestQueue(stringRequest);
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

    public void myStringRequestPost(String url, Map<String, ?> maps, String token, int what, String version) {
        myStringRequestPost(url, maps, token, what, version, Request.Method.POST);
    }

    /**
     * JSON 请求: maps 以 JSON 对象作请求体, 响应须为 JSON 对象; method 不是 Volley 的请求方法时按 POST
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
        queue().addToRequestQueue(jsonObjectRequest);
    }

    /**********************************页面跳转******************************************/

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
     * 1000 means no result; a null type or MOVE uses the PendingUtils transition. A result comes
     * back to this fragment's onActivityResult (started through the fragment, not the activity).
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type, int code) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        boolean animate = type == null || type == PendingUtils.PendingType.MOVE;
        if (code == 1000) {
            if (animate) {
                PendingUtils.startActivity(getActivity(), intent);
            } else {
                getActivity().startActivity(intent);
            }
        } else {
            startActivityForResult(intent, code);
            if (animate) {
                getActivity().overridePendingTransition(R.anim.pending_move_in, R.anim.pending_move_out);
            }
        }
    }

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

    public void showDialog(String msg) {
        if (hud == null) {
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }
}
