/*
 * Restores a signed-in session from the stored token pair and reloads what depends on it. loadInfo
 * reads the access and refresh tokens from the Token preferences. Only when both are non-empty
 * does it publish them as a map to MyApplication and MyToken and queue three independent Volley
 * requests on the shared queue: employee authority, authentication status and the current user.
 * When the user request gets a 401 or 403, refreshToken saves a new pair and asks for the user
 * again, with the ft counter bounding that loop. The loadInfo requests parse their answers with
 * Gson and hand them to process-wide singletons; nothing is returned to the caller.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.mobileim.YWAPI;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.sql.SignIn;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.httprequest.NormalPostRequestpos;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.information.UserInformation;
import com.example.lovec.vintners.json.information.UsersInformation;
import com.example.lovec.vintners.method.GetUserInformation;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.DownImgAsyncTask;
import com.google.gson.Gson;
import com.evronia.imcore.InitSample;
import com.evronia.sample.LoginSampleHelper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * The service thread runs only long enough to queue requests; their answers arrive later through
 * the Volley listeners, after onHandleIntent has returned.
 */
@EIntentService
public class ServiceLoding extends IntentService {

    /**
     * AndroidAnnotations fills this before init runs. loadInfo reads the accessToken and
     * refreshToken keys from it, and a successful refresh writes a new pair plus authTime back.
     */
    @Pref
    Token_ token;
    Context context;
    /**
     * This is the current token pair for this service instance. loadInfo sets it from preferences
     * and a successful refresh overwrites both, so a retried user request carries the new values.
     */
    String access_token = null;
    String refresh_token = null;
    private String TAG = "ServiceLoding";
    /**
     * Counts attempts at the user request in the current loadInfo cycle; loadInfo resets it to 0
     * and getUserInformation compares it against 2.
     */
    int ft = 0;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ServiceLoding() {
        super("ServiceLoding");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = ServiceLoding.this;
        // loadInfo only queues requests and returns, so this intent is finished before any
        // response is delivered.
        loadInfo();

    }

    @AfterInject
    void init() {
        context = ServiceLoding.this;
    }


    public void loadInfo() {

        // Each new intent gets a fresh two-attempt budget for the user request.
        ft = 0;
        // getOr("") turns a missing key into an empty string, which the check below treats the
        // same as no token.
        access_token = token.accessToken().getOr("");
        refresh_token = token.refreshToken().getOr("");
        // Both tokens are required; if either is empty, nothing is published and no request is
        // sent.
        if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(refresh_token)) {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", access_token);
            map.put("refresh_token", refresh_token);
            // The pair goes to both holders because the requests read from different places:
            // getAuthenticationInformation uses MyApplication's map and getEmployeeDetails asks
            // MyToken.
            MyApplication.getInstance().setMapToken(map);
            MyToken.getInstance().setMapToken(map);

            // The three requests are queued back to back and may complete in any order; none waits
            // on another's response.
            getEmployeeDetails();
            getAuthenticationInformation();
            getUserInformation(access_token);
        }


    }


    private void getUserInformation(final String token) {

        // ft 记录已尝试的次数，最多两次
        if (ft < 2) {

            // The header uses the token passed in rather than the field, so the retry from
            // refreshToken carries the freshly obtained access token.
            StringRequest stringRequest = new StringRequest("https://auth.winehub.example/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // Any successful HTTP response counts as an attempt, whether or not its body
                    // is accepted below.
                    ft++;
                    try {
                        String string = s;
                        Gson gson = new Gson();
                        UserInformation userInformation = gson.fromJson(string, UserInformation.class);
                        // The body is accepted only with errCode 0 and a non-empty username. A
                        // body without content throws here and lands in the catch, leaving the
                        // stored user as it was.
                        if (userInformation.getErrCode() == 0 && !TextUtils.isEmpty(userInformation.getContent().getUsername())) {


                            UserInformationContent userInformationContent = userInformation.getContent();
                            com.example.base_library.userInfo.UserInformation.getInstance().setUserInformationContent(userInformationContent);

                            // The avatar address is HttpUrl.ForumDetailedHead followed by the uid,
                            // and DownImgAsyncTask fetches it in the background.
                            new DownImgAsyncTask().execute(HttpUrl.ForumDetailedHead + userInformationContent.getUid());

                            String appKey = "YOUR_APP_KEY";

                            // The IM account id is the uid with a fixed "jsw" prefix, e.g. uid 42
                            // gives "jsw42". The same id and key build the kits for MyApplication
                            // and LoginSampleHelper and the core for InitSample.
                            String userId = "jsw" + userInformationContent.getUid();
                            MyApplication.getInstance().setmIMKit(YWAPI.getIMKitInstance(userId, appKey));
                            LoginSampleHelper.getInstance().setIMKit(YWAPI.getIMKitInstance(userId, appKey));
                            InitSample.getInstance().setmIMCore(YWAPI.createIMCore(userId, appKey));
                            // The same id is passed as both arguments of setAccountNumber.
                            OpenIMService_.intent(getApplicationContext())
                                    .setAccountNumber(userId, userId)
                                    .start();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Only 401 and 403 lead to a refresh. Any other failure, including one without
                    // a networkResponse, stops here with no retry and no change to ft.
                    if (volleyError.networkResponse != null && (volleyError.networkResponse.statusCode == 403 || volleyError.networkResponse.statusCode == 401)) {
                        // Trace: a first 401 moves ft from 0 to 1, and a successful refresh sends
                        // the request again. A second 401 moves ft to 2, so the refresh still runs
                        // but its follow-up getUserInformation sends nothing.
                        ft++;
                        refreshToken();
                    }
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

    private void refreshToken() {

        // Only null stops here. Empty tokens never reach this point, because loadInfo sends no
        // request when either token is empty.
        if (access_token == null || refresh_token == null)
            return;

        Map<String, String> maps = new HashMap<>();
        // This is the OAuth 2 refresh grant: the form fields are grant_type=refresh_token and the
        // current refresh token, handed as a map to NormalPostRequestpos.
        maps.put("grant_type", "refresh_token");
        maps.put("refresh_token", refresh_token);
        NormalPostRequestpos stringRequest = new NormalPostRequestpos("https://auth.winehub.example/oauth/token", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                // The answer is a token pair; it replaces the stored one, then the user is asked again.
                SignIn signIn = gson.fromJson(s, SignIn.class);
                // Both new tokens must be non-empty; otherwise the stored pair stays and the user
                // request is not retried.
                if (signIn != null && !TextUtils.isEmpty(signIn.getAccess_token()) && !TextUtils.isEmpty(signIn.getRefresh_token())) {
                    access_token = signIn.getAccess_token();
                    refresh_token = signIn.getRefresh_token();
                    // authTime records when the pair was obtained, in epoch milliseconds. apply
                    // writes in the background, while the in-memory holders below are updated at
                    // once.
                    token.edit().accessToken().put(access_token).refreshToken().put(refresh_token).authTime().put(System.currentTimeMillis()).apply();
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", access_token);
                    map.put("refresh_token", refresh_token);
                    MyApplication.getInstance().setMapToken(map);
                    MyToken.getInstance().setMapToken(map);
                    // Retries the user request with the new token; ft decides whether it is
                    // actually sent.
                    getUserInformation(access_token);
                    // GetUserInformation.getInForamtion is also called here, with an empty string
                    // argument.
                    GetUserInformation.getInForamtion(getApplicationContext(), "");
                }
            }
        }, new Response.ErrorListener() {
            // A failed refresh ends here without any action, and the current tokens stay as they
            // were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, maps) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Client credentials go in HTTP Basic form: the id:secret string is Base64-encoded
                // with NO_WRAP so that no line break enters the header.
                headers.put("Authorization", "Basic " + Base64.encodeToString(("CLIENT_ID:CLIENT_SECRET").getBytes(), Base64.NO_WRAP));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);

    }

    /**
     * 获取用户信息
     */
    public void getUsersInforamtion(String uid) {

        // Reads the pair that loadInfo or refreshToken published. Without a non-empty access token
        // the method returns and no request is sent.
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        if (mapToken == null || mapToken.get("access_token") == null || mapToken.get("access_token").length() <= 0)
            return;
        String url = "https://api.winehub.example";
        // A null or empty uid asks for the current user's details; otherwise the uid is added as a
        // query parameter.
        if (uid != null && !"".equals(uid))
            url += "/api/user/userdetail?uid=" + uid;
        else
            url += "/api/user/userdetail";

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                UsersInformation usersInformation = gson.fromJson(s, UsersInformation.class);
                usersInformation.getContent();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The header reads the access token from the map captured when this method ran.
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }


    public void getEmployeeDetails() {

        // Fetches employee authority data. The body is parsed into Authority and stored on the
        // AuthorityBean singleton; a parse error is only logged.
        StringRequest stringRequest = new StringRequest("https://203.0.113.23:37777/api/employee", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {


                    Gson gson = new Gson();
                    Authority authority = gson.fromJson(s, Authority.class);

                    AuthorityBean.getInstance().setAuthority(authority);
                } catch (Exception e) {
                    Log.e("e", "e=" + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            //设置请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is read from MyToken when Volley asks for headers, not when the
                // request object is built.
                String token = "bearer " + MyToken.getInstance().getToken();
                map.put("Authorization", token);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    public void getAuthenticationInformation() {
        // The map is captured once here, and getHeaders reads its access_token entry later.
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();

        StringRequest stringRequest = new StringRequest("https://offer.winehub.example/api/sd/auth", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Gson gson = new Gson();
                AuthenticationResult authenticationResult = null;

                // A parse failure leaves the result null, which the check below treats like a
                // rejected answer.
                try {
                    authenticationResult = gson.fromJson(s, AuthenticationResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only errCode 0 replaces the stored authentication result; any other code keeps
                // the previous one.
                if (authenticationResult != null && authenticationResult.getErrCode() == 0)
                    GetAuthenticationResult.getInstance().setAuthenticationResult(authenticationResult);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("error", "ServiceLoding:" + volleyError.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
