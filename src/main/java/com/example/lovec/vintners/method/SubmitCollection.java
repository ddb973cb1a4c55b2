package com.example.lovec.vintners.method;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.myinterface.CollectionInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects (follows) a forum section, a thread or an article for the signed-in user: posts id,
 * idtype ("fid", "tid" or "aid") and title to the same collection address as
 * CollectionSelectPicPopupWindow, with the user's bearer token. On success it shows the given
 * message and reports true to the callback; otherwise it shows the server's message (or a network
 * error) and reports false.
 */
public class SubmitCollection {

    public static void myCollection(final Context context, String id, String idtype, String title,
                                    final CollectionInterface collectionInterface, final String successMessage) {
        final Map<String, String> mapToken = ((MyApplication) context.getApplicationContext()).getMapToken();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("idtype", idtype);
        map.put("title", title);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://api.wine-forum.example/api/reply",
                new JSONObject(map),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("errCode", -1) == 0) {
                            Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
                            collectionInterface.collection(true);
                        } else {
                            Toast.makeText(context, response.optString("msg", "操作失败"), Toast.LENGTH_SHORT).show();
                            collectionInterface.collection(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                collectionInterface.collection(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (mapToken != null && mapToken.get("access_token") != null) {
                    headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                }
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }
}
