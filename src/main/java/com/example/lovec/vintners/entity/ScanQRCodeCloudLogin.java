/*
 * Sends a cloud login request after a QR code scan and hands the result to the cloud login screen.
 * cloudLogin turns the given map into a JSON body, posts it with Volley to the given url, and
 * queues the request on the shared application request queue. Both callbacks dismiss the progress
 * overlay shown on the scanning activity and then finish that activity. On success, the response's
 * session id and url plus the stored access token are passed to the next screen; on failure, the
 * error is reported and a toast shown.
 */
package com.example.lovec.vintners.entity;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.json.CloudLoginContent;
import com.example.lovec.vintners.ui.CloudLoginActivity_;
import com.example.lovec.vintners.ui.ScanQRCodeActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class ScanQRCodeCloudLogin {
    public static void cloudLogin(final ScanQRCodeActivity activity,String url,Map<String, String> map){
        JSONObject params = new JSONObject(map);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SVProgressHUD.dismiss(activity);
                Gson gson = new Gson();
                // Gson maps the response JSON onto CloudLoginContent, whose content part supplies
                // the session id and url passed on below.
                CloudLoginContent cloud =gson.fromJson(response.toString(),CloudLoginContent.class);
                CloudLoginActivity_.intent(activity)
                        .sessionId(cloud.getContent().getSessionId())
                        .url(cloud.getContent().getUrl())
                        .token(MyApplication.getInstance().getMapToken().get("access_token"))
                        .start();
                activity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SVProgressHUD.dismiss(activity);
                MyVolleyError.getVolleyError(activity,error);
                Toast.makeText(activity, "云登录失败，请重试.", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        });
// 添加到请求队列中
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
}
