package com.example.lovec.vintners.method;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.information.UsersInformation;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户详细信息: GET /api/user/userdetail (the signed-in user's when uid is empty) with the
 * signed-in token, kept in OtherUserInformation.
 */
public class GetUserInformation {

    public static void getInForamtion(Context context, String uid) {
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        if (mapToken == null || TextUtils.isEmpty(mapToken.get("access_token"))) {
            return;
        }
        String url = "https://api.winehub.example/api/user/userdetail";
        if (!TextUtils.isEmpty(uid)) {
            url += "?uid=" + uid;
        }
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    UsersInformation usersInformation = new Gson().fromJson(s, UsersInformation.class);
                    if (usersInformation != null && usersInformation.getErrCode() == 0) {
                        OtherUserInformation.getInstance().setUserInformationContent(usersInformation.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }
}
