package com.example.oa.statichelper.bridgehelper.handle;

import com.android.volley.AuthFailureError;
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

    /**
     * Sends maps as a JSON body and reports through hResponse. onFinished always runs before
     * either onResponse or onErrorResponse.
     */
    public static void myStringRequestPost(String url, Map<String, ?> maps, final String token, final String version, int method, final HResponse hResponse){
        // Values 0 to 7 pass straight through as Volley request methods. Any other value falls
        // back to 1, which is Volley's POST.
        int rm = 1;
        switch (method){
            case 0: rm = 0; break;
            case 1: rm = 1; break;
            case 2: rm = 2; break;
            case 3: rm = 3; break;
            case 4: rm = 4; break;
            case 5: rm = 5; break;
            case 6: rm = 6; break;
            case 7: rm = 7; break;
        }
        Gson gson = new Gson();
        String json = gson.toJson(maps , new TypeToken<Map<String,?>>(){}.getType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(rm, url,json, new
                Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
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
                Map<String,String> map = new HashMap<>();
                // A null token or version leaves that header out entirely.
                if(token != null){
                    // The token is sent in the form "bearer <token>".
                    map.put("Authorization", "bearer " + token);
                }
                if(version != null){
                    map.put("version" , version);
                }
                return map;

            }
        };
        // The request goes onto the single app-wide queue, so it runs asynchronously and this
        // method returns at once.
        SingleVolleyRequestQueue.getInstance(HApplication.getInstance().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

}
