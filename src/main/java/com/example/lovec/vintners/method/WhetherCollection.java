/*
 * Asks the forum API for one thread's details and passes only its fav value on to a
 * WhetherCollectionInterface. With a null or empty access_token a plain Volley GET is built;
 * otherwise the same request also sends an Authorization header. Both success listeners parse the
 * body with Gson into TopicDetails and call back only when its content is non-null. Both error
 * listeners are empty, so a failed request produces no callback. The request is queued on the
 * app-wide SingleVolleyRequestQueue, and the result arrives asynchronously through Volley's
 * listener.
 */
package com.example.lovec.vintners.method;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.topicdetails.TopicDetails;
import com.example.lovec.vintners.json.topicdetails.TopicDetailsContent;
import com.example.lovec.vintners.myinterface.WhetherCollectionInterface;
import com.example.lovec.vintners.ui.ActivityForumDetailed;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:判断连接是否加入收藏
 */
public class WhetherCollection {

    //获取帖子详情
    public static  void topicDetails(final ActivityForumDetailed context, final String access_token, String id, final WhetherCollectionInterface whetherCollectionInterface){

        // Starts as null and is always replaced by one of the two branches before it is queued.
        StringRequest stringRequest = null;
        // Both null and "" count as logged out; any other string is sent as a token.
        if(access_token==null || access_token.equals("")){
            // id is concatenated into the path unchanged, so for id "42" the URL ends in
            // /thread/42/detail.
            stringRequest = new StringRequest("https://api.winetrade.example/api/forum/thread/" + id + "/detail",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            // Only the anonymous variant logs the raw body, at error level under
                            // the tag "error".
                            Log.e("error","TopicDetails="+s);
                            Gson gson = new Gson();
                            TopicDetails topicDetails = gson.fromJson(s, TopicDetails.class);
                            TopicDetailsContent content = topicDetails.getContent();
                            // A response without content gives no callback, so the caller hears
                            // nothing in that case.
                            if(content!=null){
                                whetherCollectionInterface.topicDetailsInterface(content.getFav());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }else{
            stringRequest =new StringRequest("https://api.winetrade.example/api/forum/thread/" + id + "/detail",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Gson gson = new Gson();
                            TopicDetails topicDetails = gson.fromJson(s, TopicDetails.class);
                            TopicDetailsContent content = topicDetails.getContent();
                            if(content!=null){
                                whetherCollectionInterface.topicDetailsInterface(content.getFav());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {
                // Volley calls getHeaders when it sends the request. Each time it builds a new map
                // holding only Authorization, whose value is "bearer " followed by the token.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> map = new HashMap<String, String>();
                    map.put("Authorization","bearer "+access_token);
                    return map;
                }
            };
        }
        // The queue is looked up with the Activity's Application, not the Activity itself.
        SingleVolleyRequestQueue.getInstance(context.getApplication()).addToRequestQueue(stringRequest);
    }


}
