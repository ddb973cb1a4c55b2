package com.example.oa.statichelper.bridgehelper;

import android.content.Context;

import com.android.volley.Request;

/**
 * The OA entry to the app's one Volley queue (base_library's SingleVolleyRequestQueue), so OA
 * requests share its threads and cache.
 */
public class SingleVolleyRequestQueue {
    private static SingleVolleyRequestQueue mInstance;
    private final com.example.base_library.httprequest.SingleVolleyRequestQueue queue;

    private SingleVolleyRequestQueue(Context context) {
        queue = com.example.base_library.httprequest.SingleVolleyRequestQueue.getInstance(context);
    }

    public static synchronized SingleVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SingleVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        queue.addToRequestQueue(req);
    }
}
