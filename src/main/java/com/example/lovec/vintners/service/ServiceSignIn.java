/*
 * Signs a user in with name and password and reports the outcome to the sign-in screen.
 * onHandleIntent takes the userName and pawwdord extras, and initData posts an OAuth password
 * grant. When the answer holds both tokens, they are saved in the Token preferences and published
 * to MyApplication and MyToken. The access token then drives a request for the current user, whose
 * content is stored and used to start OpenIMService_. report sends the local ACTION_RESULT
 * broadcast: true only after the user request returns errCode 0, and false with a message on each
 * handled failure.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.sql.SignIn;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.BuildConfig;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.httprequest.NormalPostRequestpos;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.information.UserInformation;
import com.example.lovec.vintners.method.GetUserInformation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

public class ServiceSignIn extends IntentService {

    String access_token = null;
    String refresh_token = null;

    String userName;
    /**
     * The password from the intent is kept only to build the form for the token request.
     */
    String pawwdord;
    Context context;
    // The AA pref file "Token" (myinterface.Token_) and its keys, which ServiceLoding reads
    public final String MY_TOKEN = "Token";
    public final String ACCESSS_TOKEN = "accessToken";
    public final String REFRESH_TOKEN = "refreshToken";
    // Local broadcast with the outcome for the sign-in screen: extras "ok" and "msg"
    public static final String ACTION_RESULT = "com.example.lovec.vintners.service.ServiceSignIn.RESULT";
    int ft = 0;

    public ServiceSignIn() {
        super("ServiceLoding");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra keys are "userName" and "pawwdord"; a missing one becomes null in the form
        // map.
        userName = intent.getStringExtra("userName");
        pawwdord = intent.getStringExtra("pawwdord");
        context = getApplicationContext();
        initData();
    }

    MyApplication myApplication;

    private void initData() {

        Map<String, String> maps = new HashMap<>();
        // This is the OAuth 2 password grant, with grant_type, username and password sent as form
        // fields.
        maps.put("grant_type", "password");
        maps.put("username", userName);
        maps.put("password", pawwdord);
        NormalPostRequestpos stringRequest = new NormalPostRequestpos("https://auth.winehub.example/oauth/token", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                SignIn signIn = gson.fromJson(s, SignIn.class);
                // Gson returns null for an empty body, and that is reported as the generic
                // failure.
                if (signIn == null) {
                    report(false, "登录失败，请重试.");
                    return;
                }
                String access_token = null;
                String refresh_token = null;
                // Each getter is wrapped on its own, so a failure reading one token leaves that
                // token null without losing the other.
                try {
                    access_token = signIn.getAccess_token();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    refresh_token = signIn.getRefresh_token();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tokens are stored and published only when both are present; the two calls after
                // this block run in either case.
                if (access_token != null && refresh_token != null) {
                    SharedPreferences sp = ServiceSignIn.this.getSharedPreferences(MY_TOKEN, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // 存储鉴权token
                    editor.putString(ACCESSS_TOKEN, access_token);

                    // 存储刷新token
                    editor.putString(REFRESH_TOKEN, refresh_token);
                    // commit writes synchronously, so the pair is on disk under the keys
                    // ServiceLoding reads before the user request is queued.
                    editor.commit();

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("access_token", access_token);
                    map.put("refresh_token", refresh_token);
                    if (myApplication == null) {
                        // The application context is cast to MyApplication, which requires that
                        // class to be the app's Application.
                        myApplication = (MyApplication) ServiceSignIn.this.getApplicationContext();
                    }
                    myApplication.setMapToken(map);
                    MyToken.getInstance().setMapToken(map);
                }
                GetUserInformation.getInForamtion(getApplicationContext(),"");

                // The user request is sent with the access token taken from the response, even
                // when the block above skipped storage.
                getUserInformation(signIn.getAccess_token());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A 400 or 401 from the token endpoint is taken as rejected credentials. Any other
                // failure, including one with no network response, gets the generic retry message.
                boolean refused = volleyError.networkResponse != null && (volleyError.networkResponse.statusCode == 400 || volleyError.networkResponse.statusCode == 401);
                report(false, refused ? "用户名或密码错误" : "登录失败，请重试.");
            }
        }, maps) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Basic " + Base64.encodeToString(("CLIENT_ID:CLIENT_SECRET").getBytes(), Base64.NO_WRAP));
                return headers;
            }
        };
        // 设置请求超时时间为5s，重试次数为0，也就是如果超时了就不再重试
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));

        stringRequest.setShouldCache(true);

        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    private void getUserInformation(final String token) {
        StringRequest stringRequest = new StringRequest("https://api.winehub.example/me", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                String string = s;
                Gson gson = new Gson();
                UserInformation userInformation = null;
                try {
                    userInformation = gson.fromJson(string, UserInformation.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // Covers both an empty body, which Gson parses to null, and a body that failed to
                // parse.
                if (userInformation == null) {
                    report(false, "登录失败，请重试.");
                    return;
                }

                // Success is judged by errCode 0; on any other code the server's msg becomes the
                // failure text.
                if (userInformation.getErrCode() == 0) {
                    UserInformationContent userInformationContent = userInformation.getContent();
                    com.example.base_library.userInfo.UserInformation.getInstance().setUserInformationContent(userInformationContent);

                    // Debug builds prefix the uid with "test" and release builds with "jsw", so
                    // uid 42 gives "test42" or "jsw42". That id is used for both setAccountNumber
                    // arguments.
                    String userid = (BuildConfig.DEBUG ? "test" : "jsw") + userInformationContent.getUid();

                    OpenIMService_.intent(getApplicationContext())
                            .setAccountNumber(userid, userid)
                            .start();
                    // Success is reported only after the IM service start has been requested.
                    report(true, null);
                } else {
                    report(false, userInformation.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                report(false, "登录失败，请重试.");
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

    private void report(boolean ok, String msg) {
        // msg is null on success. Only receivers registered with LocalBroadcastManager in this
        // process get the broadcast.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_RESULT).putExtra("ok", ok).putExtra("msg", msg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
