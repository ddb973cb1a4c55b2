/*
 * Sends scan sign-in data to a server as JSON POST requests through a shared Volley queue and
 * reports back on the given ScanQRCodeActivity. The two submitInformation variants are the same
 * except that one adds a bearer Authorization header. On success they show a toast, send a local
 * "resubmit" broadcast and finish the activity; on failure they pass the error to MyVolleyError,
 * show a toast and also finish. getAboutfacepost posts the same way but parses the reply into
 * Aboutfacesignpost and opens RegisterActivity_ with it. All callbacks run after the method has
 * already returned.
 */
package com.solnevan.entity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.ui.ScanQRCodeActivity;
import com.google.gson.Gson;
import com.solnevan.ui.RegisterActivity_;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanQRCodeRegister {


    //扫码签到
            //传入远程检查授权码
    public static void submitInformation(final ScanQRCodeActivity activity, String url, Map<String, String> maps,final String access_token) {
        // Each map entry becomes a string field of the JSON request body.
        JSONObject jsonObject = new JSONObject(maps);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //请求成功提示消息
                Toast.makeText(activity, "签到成功", Toast.LENGTH_LONG).show();

                /*sendBroadcast Intent（意图）*/
                LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(activity);
                // A LocalBroadcastManager broadcast stays inside the app process, so only
                // receivers registered in this app for the "resubmit" action hear about the
                // finished sign-in.
                Intent intent=new Intent("resubmit");
                localBroadcastManager.sendBroadcast(intent);
                // The broadcast is sent before finish, so listeners are told before this screen
                // closes.
                activity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The activity closes on failure as well, so retrying means scanning again.
                MyVolleyError.getVolleyError(activity,volleyError);
                //请求失败提示
                Toast.makeText(activity, "签到失败，请重试。", Toast.LENGTH_LONG).show();
            activity.finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The value is "bearer " plus the token; a null token is concatenated as the text
                // "null".
                map.put("Authorization", "bearer " + access_token);
                return map;
            }
        };
        // The request runs asynchronously and this method returns at once; the queue singleton is
        // fetched with the application context.
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
            //不传远程检查授权码
    public static void submitInformation(final ScanQRCodeActivity activity, String url, Map<String, String> maps) {
        // Same flow as the method above, but the request carries no Authorization header, only the
        // JSON body.
        JSONObject jsonObject = new JSONObject(maps);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //请求成功提示消息
                Toast.makeText(activity, "签到成功", Toast.LENGTH_LONG).show();
                /*sendBroadcast Intent（意图）*/
                LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(activity);
                Intent intent=new Intent("resubmit");
                localBroadcastManager.sendBroadcast(intent);
                activity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyVolleyError.getVolleyError(activity,volleyError);
                //请求失败提示
                Toast.makeText(activity, "签到失败，请重试。", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        });
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    //扫码签到获得小标签

    //传入远程检查授权码
    public static void getAboutfacepost(final ScanQRCodeActivity activity, String url, Map<String, String> maps, final String access_token) {
        JSONObject jsonObject = new JSONObject(maps);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //请求成功去掉弹窗
                SVProgressHUD.dismiss(activity);

                // The JSONObject is turned back into text so that Gson can map it onto
                // Aboutfacesignpost.
                String jsonString = String.valueOf(jsonObject);

                Gson gson=new Gson();
                // Any parsing or access exception is swallowed. A non-zero errCode or empty
                // content also does nothing, so the activity stays open with no message.
                try {
                    com.solnevan.entity.Aboutfacesignpost aboutfacesignpost=gson.fromJson(jsonString,com.solnevan.entity.Aboutfacesignpost.class);
                    if(aboutfacesignpost.getErrCode() == 0) {
                        if( aboutfacesignpost.getContent()!=null&&aboutfacesignpost.getContent().size()>0){
                         // The parsed object travels in the RegisterActivity_ intent builder, and
                         // the scan screen finishes only after that start call.
                         RegisterActivity_.intent(activity).aboutfacesignpost(aboutfacesignpost).start();
                          activity.finish();
                        }
                    }
                }catch (Exception e){

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike the sign-in methods, the error path here leaves the activity open.
                MyVolleyError.getVolleyError(activity,volleyError);

                //去掉弹窗
                SVProgressHUD.dismiss(activity);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + access_token);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
}
