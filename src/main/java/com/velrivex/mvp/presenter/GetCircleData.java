/*
 * Sends circle requests by three routes and passes each reply, as text, to setCircleData, which
 * parses it with Gson according to a type string. Type "1" gives the parsed list to
 * CirclePresenter.loadData and then updates the SuperRecyclerView: loadType 1 ends a refresh,
 * loadType 2 ends or blocks load-more. Type "2" shows the returned message and, when errCode is 0,
 * removes the item matching circleId from the adapter's list. Network errors and parse exceptions
 * both go to endLoad, which resets the list state and calls CircleInterface.errorHandling. Replies
 * arrive later through callbacks, so each request method returns at once.
 */
package com.velrivex.mvp.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.velrivex.adapter.CircleAdapter;
import com.velrivex.json.Result;
import com.velrivex.json.circle.Circle;
import com.velrivex.json.circle.CircleContent;
import com.velrivex.json.circle.Content;
import com.velrivex.myinterface.CircleInterface;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetCircleData  {
    private final static String TAG = "GetCircleData";
    CirclePresenter circlePresenter;
    Activity context;
    /**
     * Gets errorHandling(1) after each refresh and errorHandling(2) when load-more fails or
     * returns an empty page.
     */
    CircleInterface circleInterface;
    String circleId;
    CircleAdapter circleAdapter;

    public GetCircleData(CirclePresenter circlePresenter, Activity context,CircleInterface circleInterface) {
        this.circlePresenter = circlePresenter;
        this.context = context;
        this.circleInterface = circleInterface;
    }


    /**
     * Posts params as a JSON body built from the map; the reply object goes to setCircleData as
     * text.
     */
    public void circleData(String url, final String type, final Map<String, String> params, final int loadType, final SuperRecyclerView recyclerView) {
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // toString turns the JSON back into text so all three routes share the same string
                // parser.
                setCircleData(type, response.toString(), loadType, recyclerView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                endLoad(loadType, recyclerView);

                MyVolleyError.getVolleyError(context, error);
            }
        });

        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Hands the url to InterfaceAddress.searchJswContent with a NetWorkRequest callback; success
     * routes the text to setCircleData, while accessFailure only resets the list state.
     */
    public void circleData(String url, final String type, final String token, final Map<String, String> params, final int loadType, final SuperRecyclerView recyclerView) {

        NetWorkRequest netWorkRequest = new NetWorkRequest(context, new INetWorkData() {
            @Override
            public void success(String result, int what) {
                setCircleData(type, result, loadType, recyclerView);
            }

            @Override
            public void accessFailure(int what) {
                endLoad(loadType, recyclerView);
            }
        });

        InterfaceAddress.getInstance().searchJswContent(netWorkRequest, url);
    }

    /**
     * The adapter and circleId are kept in fields because the type "2" branch of setCircleData
     * reads them. Each response sets them again for its own request before setCircleData runs.
     */
    public void circleData(String url, final String type, final String token,final int loadType, final SuperRecyclerView recyclerView,final CircleAdapter circleAdapter,final String circleId) {
        this.circleAdapter = circleAdapter;
        this.circleId = circleId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GetCircleData.this.circleAdapter = circleAdapter;
                GetCircleData.this.circleId = circleId;
                setCircleData(type, response, loadType, recyclerView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                endLoad(loadType, recyclerView);

                MyVolleyError.getVolleyError(context, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                // The token is sent as "bearer " plus its value; a null token becomes the text
                // "bearer null".
                map.put("Authorization", "bearer " + token);

                return map;
            }
        };


        // The shared queue runs the request later, so setCircleData runs only when a reply
        // arrives.
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * 根据type携带的信息，解析不同的结果
     * type=1: 获取圈子列表
     * type=2: 删除圈子，并从列表中移除
     */
    public void setCircleData(String type, String result, int loadType, SuperRecyclerView recyclerView) {
        try {
            // Fields lacking @Expose are skipped, so they stay at their defaults in the parsed
            // objects.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            if (type.equals("1")) {
                Circle circle = gson.fromJson(result.toString(), Circle.class);
                // An empty reply parses to null and skips loadData; with loadType 2 the check
                // below then throws, and the catch ends the load.
                if (circle != null && circle.getContent() != null) {
                    circlePresenter.loadData(loadType, circle.getContent().getContent());
                    // A load-more that brought items, for example three, stops the load-more
                    // spinner if it is running.
                    if (loadType == 2 && circle.getContent().getContent().size() > 0) {
                        if (recyclerView.isLoadingMore()) {
                            recyclerView.setLoadingMore(false);
                        }

                    }
                }
                // A refresh always reports errorHandling(1) and stops refreshing, whether or not
                // any data arrived.
                if (loadType == 1) {
                    circleInterface.errorHandling(1);
                    recyclerView.setRefreshing(false);
                } else if (loadType == 2) {
                    // A load-more with zero items sets loading-more to true and reports
                    // errorHandling(2); a null inner list throws here and is caught.
                    if (circle.getContent() != null && circle.getContent().getContent().size() <= 0) {
                        recyclerView.setLoadingMore(true);
                        circleInterface.errorHandling(2);
                    }
                }
            } else if (type.equals("2")) {

                Log.e("error", "response:" + result);
                // Parsed as the raw Result class; only its msg and errCode are read.
                Result<String> result1 = gson.fromJson(result, Result.class);
                Toast.makeText(context, result1.getMsg(), Toast.LENGTH_LONG).show();

                if (result1.getErrCode() == 0) {
                    if (result1.getMsg().contains("删除成功")) {

                    }
                }

                // The item is removed from the list only when errCode is 0.
                if (result1.getErrCode() == 0) {
                // Compares circleId to each tid as text, so tid 42 matches "42"; the first match
                // is removed from the getDatas list and the adapter is notified.
                List<Content> temp = circleAdapter.getDatas();
                for(int i=0; i < temp.size(); i++){
                    if(circleId.equals(String.valueOf(temp.get(i).getTid()))){
                        temp.remove(i);
                        circleAdapter.notifyDataSetChanged();
                        // Stopping after one removal also keeps the loop from skipping the item
                        // that shifts into index i.
                        break;
                    }
                }
                }

            } else if (type.equals("3")) {

            } else if(type.equals("4")) {

            }else if(type.equals("5")){

            }else if(type.equals("6")) {

            }

        } catch (Exception e) {
            // Any parse or null failure is printed; a refresh or load-more is ended and reported.
            e.printStackTrace();
            endLoad(loadType, recyclerView);
        }
    }

    /**
     * Ends and reports a failed refresh (1) or load-more (2). Any other loadType leaves both list
     * indicators untouched.
     */
    private void endLoad(int loadType, SuperRecyclerView recyclerView) {
        if (loadType == 1) {
            circleInterface.errorHandling(1);
            recyclerView.setRefreshing(false);
        } else if (loadType == 2) {
            // A failed load-more sets loading-more to false, while an empty page in setCircleData
            // sets it true.
            recyclerView.setLoadingMore(false);
            circleInterface.errorHandling(2);
        }
    }
}
