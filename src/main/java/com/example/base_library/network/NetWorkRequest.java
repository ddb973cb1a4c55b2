/*
 * Sends HTTP requests through a shared Volley queue and reports each outcome to an INetWorkData
 * listener along with the caller's what tag. The many overloads only fill in defaults (what 1, no
 * explicit token or version, POST) and forward to two workers. One worker sends a GET and returns
 * the raw body text; the other sends a JSON request whose body is the serialized map. Both add an
 * Authorization bearer header and an optional version header. On failure, both hand the error to
 * MyVolleyError when an Activity was given, then call accessFailure.
 */
package com.example.base_library.network;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.token.MyToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求
 */
public class NetWorkRequest implements INetWorkRequest {
    /**
     * Receives every success and failure callback, together with the what tag of the request that
     * produced it.
     */
    INetWorkData iNetWorkData;
    /**
     * Each constructor sets only one of activity and context. An activity also turns on error
     * toasts and dialogs; whichever field is set supplies the application context for the queue.
     */
    Activity activity;
    Context context;

    public NetWorkRequest(Activity activity, INetWorkData iNetWorkData) {
        this.activity = activity;
        this.iNetWorkData = iNetWorkData;
    }

    public NetWorkRequest(Context context, INetWorkData iNetWorkData) {
        this.context = context;
        this.iNetWorkData = iNetWorkData;
    }

    @Override
    public void myStringRequest(String url) {
        myStringRequest(url, 1);
    }

    @Override
    public void myStringRequest(String url, int what) {
        // Every GET overload ends in the four-argument form. A null token there means the stored
        // token is used when the request is sent.
        myStringRequest(url, null, what, null);
    }

    @Override
    public void myStringRequest(String url, String token, String version, int what) {
        myStringRequest(url, token, what, version);
    }

    @Override
    public void myStringRequest(String url, String token, int what) {
        myStringRequest(url, token, what, null);
    }

    @Override
    public void myStringRequest(String url, String token) {
        myStringRequest(url, token, 1, null);
    }

    @Override
    public void myStringRequests(String url, String version) {
        myStringRequest(url, null, 1, version);
    }

    @Override
    public void myStringRequest(String url, String token, String version) {
        myStringRequest(url, token, 1, version);
    }


    /**
     * GET worker that delivers the body as a String. Example: myStringRequest(url, 5) sends a GET
     * with the stored token and no version header, then calls success(body, 5) or
     * accessFailure(5).
     */
    @Override
    public void myStringRequest(String url, final String token, final int what, final String version) {
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                iNetWorkData.success(response, what);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // accessFailure runs after the MyVolleyError handling, and it runs even when a
                // toast or dialog already dealt with the error.
                if (activity != null) {
                    MyVolleyError.getVolleyError(activity, error);
                }
                iNetWorkData.accessFailure(what);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (token != null) {
                    headers.put("Authorization", "bearer " + token);
                } else {
                    headers.put("Authorization", "bearer " + MyToken.getInstance().getToken());
                }
                if (version != null) {
                    headers.put("version", version);
                }
                return headers;
            }
        };
        // If neither activity nor context is set, nothing is queued and neither callback ever
        // fires.
        if (activity != null) {
            SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(stringRequest);
        } else if (context != null) {
            SingleVolleyRequestQueue.getInstance(context.getApplicationContext()).addToRequestQueue(stringRequest);
        }
    }

    /**
     * POST and Method overloads default what to 1 and version to null. The Post overloads default
     * the method to POST; the Method overloads keep the caller's code.
     */
    @Override
    public void myStringRequestPost(String url, Map<String, Object> map) {
        myStringRequestPost(url, map, null, 1, null, Request.Method.POST);
    }

    @Override
    public void myStringRequestMethod(String url, int method) {
        // With no map, Gson later turns the null map into the JSON text null, which becomes the
        // request body.
        myStringRequestPost(url, null, null, 1, null, method);
    }

    @Override
    public void myStringRequestMethod(String url, Map<String, Object> map, int method) {
        myStringRequestPost(url, map, null, 1, null, method);
    }

    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, int what) {
        myStringRequestPost(url, map, null, what, null);
    }

    @Override
    public void myStringRequestMethod(String url, Map<String, Object> map, int what, int method) {
        myStringRequestPost(url, map, null, what, null, method);
    }

    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, String token) {
        myStringRequestPost(url, map, token, 1, null);
    }

    @Override
    public void myStringRequestMethod(String url, Map<String, Object> map, String token, int method) {
        myStringRequestPost(url, map, token, 1, null, method);
    }

    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, String token, int what) {
        myStringRequestPost(url, map, token, what, null, Request.Method.POST);
    }

    @Override
    public void myStringRequestMethod(String url, Map<String, Object> map, String token, int what, int method) {
        myStringRequestPost(url, map, token, what, null, method);
    }

    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, String token, String version) {
        myStringRequestPost(url, map, token, 1, version);
    }

    @Override
    public void myStringRequestMethod(String url, Map<String, Object> map, String token, String version, int method) {
        myStringRequestPost(url, map, token, 1, version, method);
    }

    /**
     * Unlike the GET worker, this one always sends the map as a JSON body and expects a JSON
     * object back.
     */
    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, final String token, final int what, final String version, final int method) {
        int rm;
        // Passes the eight standard Volley method codes through unchanged and maps anything else
        // to POST. For example, a method of 42, or Volley's deprecated GET-or-POST code, is sent
        // as POST.
        switch (method){
            case Request.Method.GET:
                rm = Request.Method.GET;
                break;
            case Request.Method.POST:
                rm = Request.Method.POST;
                break;
            case Request.Method.PUT:
                rm = Request.Method.PUT;
                break;
            case Request.Method.DELETE:
                rm = Request.Method.DELETE;
                break;
            case Request.Method.HEAD:
                rm = Request.Method.HEAD;
                break;
            case Request.Method.OPTIONS:
                rm = Request.Method.OPTIONS;
                break;
            case Request.Method.TRACE:
                rm = Request.Method.TRACE;
                break;
            case Request.Method.PATCH:
                rm = Request.Method.PATCH;
                break;
            default:
                rm = Request.Method.POST;
        }
        Gson gson = new Gson();
        // The explicit Map type makes Gson serialize the map itself. Object values are written by
        // their runtime types, so nested maps and lists become nested JSON.
        String json = gson.toJson(map, new TypeToken<Map<String, Object>>() {
        }.getType());
        // JsonObjectRequest parses the reply as a JSON object, so a body such as an array or empty
        // text goes to the error listener instead of success.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(rm, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The string is reserialized from the parsed object, so its text can differ from
                // what the server sent, for example in spacing.
                iNetWorkData.success(response.toString(), what);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (activity != null) {
                    MyVolleyError.getVolleyError(activity, error);
                }
                iNetWorkData.accessFailure(what);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Same headers as the GET worker, and they are also built at send time.
                Map<String, String> headers = new HashMap<>();
                if (token != null) {
                    headers.put("Authorization", "bearer " + token);
                } else {
                    headers.put("Authorization", "bearer " + MyToken.getInstance().getToken());
                }
                if (version != null) {
                    headers.put("version", version);
                }
                return headers;
            }
        };
        // As in the GET worker, nothing is queued when neither activity nor context is set.
        if (activity != null) {
            SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        } else if (context != null) {
            SingleVolleyRequestQueue.getInstance(context.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

        }
    }


    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, String token, int what, String version) {
        // Fills in POST as the method for the form that takes what and version.
        myStringRequestPost(url, map, token, what, version, Request.Method.POST);
    }

    @Override
    public void myStringRequestPost(String url, Map<String, Object> map, String token, int what, int method) {
        // Takes the same parameter types as myStringRequestMethod(url, map, token, what, method)
        // and forwards in the same way, with version null.
        myStringRequestPost(url, map, token, what, null,method);
    }
}
