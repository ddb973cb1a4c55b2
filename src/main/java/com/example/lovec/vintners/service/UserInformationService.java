/*
 * Reloads the signed-in user's profile and starts the IM service for it. onHandleIntent takes the
 * access token from MyApplication's address map. When that map exists, it queues a
 * bearer-authorized request for the current user on the shared Volley queue. A response whose msg
 * is "OK" stores its content in the UserInformation singleton and starts OpenIMService_ with an id
 * built from the uid; failures are only logged.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.BuildConfig;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.information.UserInformation;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserInformationService extends IntentService {
    public UserInformationService() {
        super("UserInformationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // No map means no request at all.
        if (MyApplication.getAddressMap() != null)
            getUserInformation(MyApplication.getAddressMap().get("access_token"));
    }

    private void getUserInformation(final String token) {
        StringRequest stringRequest = new StringRequest("https://api.winehub.example/me", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                UserInformation userInformation = gson.fromJson(s, UserInformation.class);
                // Success here is judged by msg equal to "OK", not by the errCode check the
                // sign-in service uses.
                if ("OK".equals(userInformation.getMsg())) {
                    UserInformationContent userInformationContent = userInformation.getContent();
                    com.example.base_library.userInfo.UserInformation.getInstance().setUserInformationContent(userInformationContent);
                    // The prefix is "test" in debug builds and "jsw" otherwise, so uid 42 gives
                    // "test42" or "jsw42". The id is passed as both account arguments.
                    String userid = (BuildConfig.DEBUG ? "test" : "jsw") + userInformationContent.getUid();
                    OpenIMService_.intent(getApplicationContext())
                            .setAccountNumber(userid, userid)
                            .start();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The VolleyError is passed as the throwable, so its stack trace is logged too.
                Log.e("UserInformationService", "Failed to load user information", volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "bearer " + token);
                return headers;
            }
        };

        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);

    }
}
