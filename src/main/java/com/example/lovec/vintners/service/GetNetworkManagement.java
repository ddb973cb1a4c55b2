/*
 * Fetches a guest (client-credentials) OAuth token and stores it. Each intent handled triggers one
 * POST with a Basic authorization header. When a non-empty reply arrives, it is parsed into a
 * SignIn. The access and refresh tokens are then written to the Token_ preferences and the MyToken
 * singleton, but only if neither store already holds a token. The request runs on a shared Volley
 * queue, so the response callback runs after onHandleIntent has already returned.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.base_library.httprequest.NormalPostRequestpos;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.sql.SignIn;
import com.example.base_library.token.MyToken;
import com.example.lovec.vintners.myinterface.Token_;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EIntentService
public class GetNetworkManagement extends IntentService {

    /**
     * Preference accessor that the annotation processor fills in; it is read and written inside
     * the response callback.
     */
    @Pref
    Token_ token;

    public GetNetworkManagement() {
        super("GetNetworkManagement");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent's action and extras are ignored; every start of the service sends one token
        // request.
        getTouristToken();
    }

    //获取游客token
    public void getTouristToken() {
        NormalPostRequestpos volleyRequest = new NormalPostRequestpos("https://auth.vendor.example/oauth/token?grant_type=client_credentials",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            // If parsing throws, signIn stays null and access_token stays null.
                            SignIn signIn = null;
                            String access_token = null;
                            try {
                                signIn = gson.fromJson(s, SignIn.class);
                                access_token = signIn.getAccess_token();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String refresh_token = null;
                            try {
                                // With signIn null, this call throws and is caught, leaving
                                // refresh_token null, so the store step below is skipped.
                                refresh_token = signIn.getRefresh_token();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // An existing token in either store ends the callback. For example,
                            // preferences "" and a MyToken value of length 5 still returns here,
                            // so a guest token never replaces one already held.
                            String tokens=token.accessToken().getOr("");
                            String myTokens=MyToken.getInstance().getToken();
                            if(tokens.length() > 0 || myTokens.length() >0){
                                return;
                            }
                            // Both tokens must be present; a reply missing either one stores
                            // nothing.
                            if (access_token != null && refresh_token != null) {
                                // authTime is the local clock in milliseconds at store time, kept
                                // next to the server's expiresIn, scope and tokenType.
                                token.edit().accessToken().put(access_token).refreshToken().put(refresh_token).authTime().put(System.currentTimeMillis()).scope().put(signIn.getScope()).expiresIn().put(signIn.getExpires_in()).tokenType().put(signIn.getToken_type()).apply();
                                Map<String, String> map = new HashMap<>();
                                map.put("access_token", access_token);
                                map.put("refresh_token", refresh_token);
                                MyToken.getInstance().setMapToken(map);
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            // Failures are dropped: nothing is stored and no further attempt is made here.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, new HashMap<String, String>()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String account = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
                // NO_WRAP keeps the Base64 text free of line breaks, which a single header value
                // needs.
                String auth = "Basic " + Base64.encodeToString(account.getBytes(), Base64.NO_WRAP);
                map.put("Authorization", auth);
                return map;
            }
        };
        // 15-second timeout, zero retries and backoff multiplier 1.0, so the request is tried
        // exactly once.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        volleyRequest.setShouldCache(true);
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(volleyRequest);
    }
}
