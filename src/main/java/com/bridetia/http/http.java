/*
 * Unwraps a JSON reply: checkData returns the content string only when errCode is 0. Any other
 * code, a missing key or unparsable text leads to the catch block or the fall-through and yields
 * null. g is a shared Gson instance.
 */
package com.bridetia.http;

import com.google.gson.Gson;

import org.json.JSONObject;

public class http {

    public static Gson g = new Gson();

    public static String checkData(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int errCode = jsonObject.getInt("errCode");
            if (errCode == 0) {
                String content = jsonObject.getString("content");
                if (content != null) {
                    return content;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
