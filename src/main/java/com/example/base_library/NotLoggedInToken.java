package com.example.base_library;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.base_library.httprequest.NormalPostRequestpos;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.sql.SignIn;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Token of the app itself (OAuth client-credentials grant) for requests made before sign-in,
 * such as the SMS codes of registration and password reset. The token is kept until it expires.
 */
public class NotLoggedInToken {
    private static final String TOKEN_URL = "https://auth.company.example/oauth/token?grant_type=client_credentials";

    private String token;
    /**
     * Expiry time in epoch milliseconds; 0 when the reply gave no lifetime, so the next call asks
     * again.
     */
    private long expiresAt;

    private NotLoggedInToken() {
    }

    public static NotLoggedInToken getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Hands the token to clientToken: at once when a valid one is kept, otherwise after asking the
     * auth server. clientToken gets null when the request fails or the reply holds no token.
     * The callback runs on the main thread.
     */
    public void getToken(Context context, final ClientToken clientToken) {
        if (token != null && System.currentTimeMillis() < expiresAt) {
            clientToken.getToken(token);
            return;
        }
        NormalPostRequestpos request = new NormalPostRequestpos(TOKEN_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                SignIn signIn = null;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        signIn = new Gson().fromJson(s, SignIn.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (signIn == null || TextUtils.isEmpty(signIn.getAccess_token())) {
                    clientToken.getToken(null);
                    return;
                }
                token = signIn.getAccess_token();
                expiresAt = signIn.getExpires_in() > 0
                        ? System.currentTimeMillis() + signIn.getExpires_in() * 1000L : 0;
                clientToken.getToken(token);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                clientToken.getToken(null);
            }
        }, new HashMap<String, String>()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Basic " + Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
                return headers;
            }
        };
        // One attempt with a 15 s timeout; the caller's dialog waits for the callback.
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        SingleVolleyRequestQueue.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Receives the client token, or null.
     */
    public interface ClientToken {
        void getToken(String token);
    }

    private static class SingletonHolder {
        private static NotLoggedInToken instance = new NotLoggedInToken();
    }
}
