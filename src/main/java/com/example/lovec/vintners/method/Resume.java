/*
 * Static helpers send resume-related HTTP requests through a shared Volley queue and report each
 * outcome to an optional caller callback. The write calls (apply, favorite, unfavorite) read the
 * access token from the application singleton and send it as a bearer Authorization header. The
 * two lookups send no header. Each success listener parses the body with Gson into a response
 * wrapper and judges success by comparing the server message to a fixed string. Each error
 * listener reports false. All methods except getResumeParameter show a progress overlay before
 * queuing and dismiss it in both listeners.
 */
package com.example.lovec.vintners.method;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.entity.personalresume.ResumeIndustry;
import com.example.lovec.vintners.entity.personalresume.ResumeParameter;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.google.gson.reflect.TypeToken;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Resume {

    /**
     * Posts the given key/value map as a JSON body. It toasts whatever message the server returns,
     * then reports true only when that message equals the expected submit-success text.
     */
    public static void resumeApply(final Activity context, Map<String, String> maps, final OnResumeRequestCallbask onResumeRequestCallbask){
        JSONObject params = new JSONObject(maps);
        MyApplication application  = MyApplication.getInstance();
        // The token map is captured here, but the access_token entry is read only when Volley asks
        // for headers, which happens when the request is sent.
        final Map<String, String> mapToken = application.getMapToken();
        SVProgressHUD.show(context);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, HttpUrl.resumeapply, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                GsonResponseBean<Object> gsonResponseBean = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                Toast.makeText(context, gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
                if(onResumeRequestCallbask != null){
                    // This is exact string equality, so any other wording, or a null message,
                    // counts as failure even if the HTTP call succeeded.
                    onResumeRequestCallbask.OnResumeCallback("提交成功".equals(gsonResponseBean.getMessage()));
                }
                SVProgressHUD.dismiss(context);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is handed to the shared error helper for user feedback. The overlay is
                // then dismissed and the callback gets false, so the caller always hears back
                // once.
                MyVolleyError.getVolleyError(context, error);
                SVProgressHUD.dismiss(context);
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback(false);
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + mapToken.get("access_token"));
                return map;
            }
        };
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, which the Toast and overlay calls rely on.
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Favorites a resume by POSTing with the id appended raw to the query string and no body. For
     * example, resumeid 42 gives "?resumeid=42". Unlike resumeApply, it shows no toast; the server
     * message is only logged.
     */
    public static void jobresumefav(final Context context, String resumeid, final OnResumeRequestCallbask onResumeRequestCallbask){
        MyApplication application  = MyApplication.getInstance();
        final Map<String, String> mapToken = application.getMapToken();
        SVProgressHUD.show(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl.jobresumefav+"?resumeid="+resumeid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GsonResponseBean<Object> gsonResponseBean = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                if(onResumeRequestCallbask != null){
                    // Success means the message exactly matches the favorite-success text.
                    // Anything else reports false.
                    onResumeRequestCallbask.OnResumeCallback("收藏成功".equals(gsonResponseBean.getMessage()));
                    Log.d("resume",String.valueOf(gsonResponseBean.getMessage()));
                }
                SVProgressHUD.dismiss(context);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(context);
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback(false);
                }
            }
        }){
            // There is no @Override annotation, but the signature matches Volley's getHeaders, so
            // this still replaces the default empty headers.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + mapToken.get("access_token"));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Mirrors jobresumefav with the cancel endpoint and the cancel-success text as the match. The
     * same id formatting and bearer header apply.
     */
    public static void jobresumefavcancel(final Context context, String resumeid, final OnResumeRequestCallbask onResumeRequestCallbask){
        MyApplication application  = MyApplication.getInstance();
        final Map<String, String> mapToken = application.getMapToken();
        SVProgressHUD.show(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl.jobresumefavcancel+"?resumeid="+resumeid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GsonResponseBean<Object> gsonResponseBean = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback("取消收藏成功".equals(gsonResponseBean.getMessage()));
                    Log.d("resume",String.valueOf(gsonResponseBean.getMessage()));
                }
                SVProgressHUD.dismiss(context);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(context);
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback(false);
                }
            }
        }){
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + mapToken.get("access_token"));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Fetches industry categories with a GET, since the two-argument StringRequest constructor
     * defaults to GET. The callback's Object is the parsed ResumeIndustry list on success, or null
     * on failure.
     */
    public static void resumeindustry(final Context context, String catpid, final OnResumeRequestDataCallbask onResumeRequestCallbask){
        SVProgressHUD.showWithStatus(context, "加载中...");
        // Normalizes null to an empty value so the URL ends in "?catpid=" rather than
        // "?catpid=null". An empty string maps to itself.
        if(TextUtils.isEmpty(catpid)){
            catpid = "";
        }
        StringRequest stringRequest = new StringRequest(HttpUrl.resumeindustry+"?catpid="+catpid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SVProgressHUD.dismiss(context);
                GsonResponseListBean<ResumeIndustry> gsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<ResumeIndustry>>() {}.getType());
                // The list is read before the message check, but it is handed on only when the
                // message is exactly "OK". Otherwise the caller gets false and null after a toast.
                List<ResumeIndustry> dataList = gsonResponseListBean.getDataList();
                if(TextUtils.equals(gsonResponseListBean.getMessage(),"OK")){
                    SVProgressHUD.dismiss(context);
                    if(onResumeRequestCallbask != null){
                        onResumeRequestCallbask.OnResumeCallback(true, dataList);
                    }
                }else {
                    Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    if(onResumeRequestCallbask != null){
                        onResumeRequestCallbask.OnResumeCallback(false, null);
                    }
                }
                // The overlay is dismissed at the start, inside the OK branch, and again here.
                // Every path through this listener ends with it dismissed.
                SVProgressHUD.dismiss(context);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(context);
                // Network or HTTP failures toast the same failure text as a non-OK reply, so the
                // user cannot tell the two apart.
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback(false, null);
                }
            }
        });
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Loads resume form parameters with an unauthenticated GET. It shows no overlay and no toast,
     * and leaves all feedback to the caller. On "OK" it passes the single ResumeParameter bean;
     * otherwise it passes null.
     */
    public static void getResumeParameter(final Context context, final OnResumeRequestDataCallbask onResumeRequestCallbask){
        StringRequest stringRequest = new StringRequest(HttpUrl.resumeparameter, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GsonResponseBean<ResumeParameter> gsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ResumeParameter>>() {}.getType());
                if(TextUtils.equals(gsonResponseBean.getMessage(), "OK")){
                    ResumeParameter resumeParameter = gsonResponseBean.getDataBean();

                    if(onResumeRequestCallbask != null){
                        onResumeRequestCallbask.OnResumeCallback(true, resumeParameter);
                    }

                }else {
                    if(onResumeRequestCallbask != null){
                        onResumeRequestCallbask.OnResumeCallback(false, null);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(onResumeRequestCallbask != null){
                    onResumeRequestCallbask.OnResumeCallback(false, null);
                }
            }
        });
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Used by the write calls, which only report whether the server confirmed the action.
     */
    public interface OnResumeRequestCallbask{
         void OnResumeCallback(boolean isSuccess);
    }
    /**
     * The Object has no fixed type. Callers must cast it to List<ResumeIndustry> for
     * resumeindustry or to ResumeParameter for getResumeParameter, and check isSuccess first,
     * because failures pass null.
     */
    public interface OnResumeRequestDataCallbask{
        void OnResumeCallback(boolean isSuccess, Object object);
    }
}
