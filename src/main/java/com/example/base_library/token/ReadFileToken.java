/*
 * Reads the saved access and refresh tokens from the SignIn table and builds a token refresh
 * request. Both static getters load every SignIn row and take the token from the last row in the
 * returned list. They return null when the table is empty or the query fails. refreshToken sends
 * the stored refresh token to the OAuth token endpoint with a Basic Authorization header through
 * the shared Volley request queue.
 */
package com.example.base_library.token;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.base_library.httprequest.NormalPostRequestpos;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.SignIn;
import com.example.base_library.userInfo.UserInformation;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Token操作
 */

public class ReadFileToken {

    public static String getTokent(Activity activity) {
        String accessToken = null;
        BaseDao<SignIn, String> cDao = new BaseDaoImpl<SignIn, String>(activity, SignIn.class);
        try {
            List<SignIn> signIns = cDao.getDao().queryForAll();
            if (signIns != null && signIns.size() > 0) {
                // Takes the last row that queryForAll returns; with rows [A, B] this returns B's
                // access token.
                accessToken = signIns.get(signIns.size() - 1).getAccess_token();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The result is null, not an empty string, when nothing was found, unlike
        // MyToken.getToken.
        return accessToken;
    }

    public static String getRefreshToken(Activity activity) {
        String refreshToken = null;
        BaseDao<SignIn, String> cDao = new BaseDaoImpl<SignIn, String>(activity, SignIn.class);
        try {
            List<SignIn> signIns = cDao.getDao().queryForAll();
            if (signIns != null && signIns.size() > 0) {
                refreshToken = signIns.get(signIns.size() - 1).getRefresh_token();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return refreshToken;
    }

    private void refreshToken(final Activity activity) {
        Map<String, String> maps = new HashMap<>();
        // The refresh token goes into the URL query; if none is stored, getRefreshToken returns
        // null and string concatenation appends the text "null".
        NormalPostRequestpos requestpos = new NormalPostRequestpos("https://auth.company.example/oauth/token?grant_type=refresh_token&refresh_token=" + getRefreshToken(activity), new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                UserInformation information = gson.fromJson(s, UserInformation.class);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, maps) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // NO_WRAP keeps the encoded value on one line; the default flags append a newline,
                // which would end up inside the header value.
                map.put("Authorization", "Basic " + Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
                return map;
            }
        };

        SingleVolleyRequestQueue.getInstance(activity.getApplication()).
                addToRequestQueue(requestpos);
    }

}
