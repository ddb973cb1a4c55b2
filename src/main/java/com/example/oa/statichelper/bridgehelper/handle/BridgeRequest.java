/*
 * Sends a JSON request through Volley and reports the result to an HResponse callback. The method
 * code picks the Volley method, and the map is serialized with Gson to form the request body.
 * Non-null token and version values become headers. The request is added to the shared request
 * queue. On both success and failure, onFinished is called first, and then the matching result
 * callback runs.
 */
package com.example.oa.statichelper.bridgehelper.handle;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.oa.frame.activity.HApplication;
import com.example.oa.statichelper.bridgehelper.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeRequest {

    public static void myStringRequestPost(String url, Map<String, ?> maps, final String token, final String version, int method, final HResponse hResponse){
        // Volley's request methods pass straight through. Any other value falls back to POST.
        int rm = Request.Method.POST;
        switch (method){
            case Request.Method.GET: rm = Request.Method.GET; break;
            case Request.Method.POST: rm = Request.Method.POST; break;
            case Request.Method.PUT: rm = Request.Method.PUT; break;
            case Request.Method.DELETE: rm = Request.Method.DELETE; break;
            case Request.Method.HEAD: rm = Request.Method.HEAD; break;
            case Request.Method.OPTIONS: rm = Request.Method.OPTIONS; break;
            case Request.Method.TRACE: rm = Request.Method.TRACE; break;
            case Request.Method.PATCH: rm = Request.Method.PATCH; break;
        }
        Gson gson = new Gson();
        // The body is sent as this exact JSON string. The response must parse as a JSON object; if
        // it does not, Volley delivers a parse error to the error listener instead of onResponse.
        String json = gson.toJson(maps , new TypeToken<Map<String,?>>(){}.getType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(rm, url,json, new
                Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
                        // onFinished always runs before onResponse, and the error path keeps the
                        // same order. Callers can therefore clear loading state before handling
                        // the data or the error.
                        hResponse.onFinished();
                        hResponse.onResponse(response.toString());
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hResponse.onFinished();
                        hResponse.onErrorResponse(error);
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A new map is built on each call, and null values are left out rather than sent
                // empty. For example, token "abc" with a null version yields only the header
                // Authorization: bearer abc.
                Map<String,String> map = new HashMap<>();
                if(token != null){
                    map.put("Authorization", "bearer " + token);
                }
                if(version != null){
                    map.put("version" , version);
                }
                return map;

            }
        };
        // The queue is obtained with the application context, not an activity's context.
        SingleVolleyRequestQueue.getInstance(HApplication.getInstance().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

}
