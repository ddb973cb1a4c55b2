package com.solnevan.entity;

import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Books an interview slot (/api/job/aboutfaceapply, the ids in the url). On success the server's
 * msg is shown and a local "resubmit" broadcast tells the interview screens to reload or close.
 */
public class BespokeInterview {

    public static void submitInformation(final Activity activity, String url, Map<String, String> maps, final String access_token) {
        SVProgressHUD.showWithStatus(activity, "提交中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(maps), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                SVProgressHUD.dismiss(activity);
                Toast.makeText(activity, jsonObject.optString("msg", "预约成功"), Toast.LENGTH_LONG).show();
                if (jsonObject.optInt("errCode", -1) == 0) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("resubmit"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SVProgressHUD.dismiss(activity);
                MyVolleyError.getVolleyError(activity, volleyError);
                Toast.makeText(activity, "预约失败，请重试。", Toast.LENGTH_LONG).show();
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
