/*
 * Sends GET requests built on two fixed base URLs through the HttpRequestHelper singleton, and
 * unwraps the server's JSON envelope.
 */
package com.bridetia.statichelper;

import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.singlehelper.httphelper.HttpRequestHelper;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Requests {

    public static final String baseUrl="https://203.0.113.23:37777/api/";
    public static final String baseUrl2="https://api.winetrade.example/public/";
    public static Gson g = new Gson();

    /**
     * Returns the content string only when errCode is 0. A nonzero code, bad JSON or a missing key
     * all give null, because every exception is swallowed.
     */
    public static String checkData(String json) {
        try {
            JSONObject j = new JSONObject(json);
            if (j.getInt("errCode") == 0) {
                String datam = j.getString("content");
                if (datam != null) {
                    return datam;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static void tracConfig(HResponse hResponse){
        // The response arrives through the hResponse callback, not as a return value.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET,baseUrl+"outer-config/check",hResponse,null,true,null);
    }

    public static void simpleUser(HResponse hResponse){
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET,baseUrl2+"app/staff_info",hResponse,null,true,null);
    }

}
