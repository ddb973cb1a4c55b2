/*
 * Reacts to friend-relationship events from the IM SDK by showing a toast that names the other
 * contact. When a contact accepts a friend request, it also sends an authenticated GET request
 * through the shared Volley queue to record the friendship on the app's server.
 */
package com.evronia.contact;

import android.util.Log;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactOperateNotifyListenerImpl implements IYWContactOperateNotifyListener {
    @Override
    public void onVerifyAddRequest(IYWContact contact, String message) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), contact.getShowName() + "用户请求加你为好友");
    }

    @Override
    public void onAcceptVerifyRequest(IYWContact contact) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), contact.getShowName() + "用户接受了你的好友请求");
        // Strips every non-digit character from the contact's user id to get the numeric uid for
        // the query. For example, "abc123" becomes "123". An id with no digits gives an empty uid
        // parameter.
        String regEx="[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(contact.getUserId());
        // The server response is only logged under the same tag on success. A failure is logged
        // with its error, and nothing is retried or shown to the user.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://api.winetrade.example/api/user/addfriends?uid=" + m.replaceAll("").trim(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("用户的信息", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("用户的信息", "addfriends request failed", error);
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                Map<String, String> map1 = MyApplication.getInstance().getMapToken();
                // A missing access_token entry is appended as the text "null" after the "bearer "
                // prefix.
                map.put("Authorization","bearer "+map1.get("access_token"));
                return map;
            }
        };
        // The request goes through the application-wide queue singleton, so it is not tied to any
        // screen's lifecycle.
        SingleVolleyRequestQueue.getInstance(MyApplication.getInstance().getContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public void onDenyVerifyRequest(IYWContact contact) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), contact.getShowName() + "用户拒绝了你的好友请求");
    }

    @Override
    public void onSyncAddOKNotify(IYWContact contact) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), "进行了好友添加操作对" + contact.getShowName());
    }

    @Override
    public void onDeleteOKNotify(IYWContact contact) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), contact.getShowName() + "用户从好友名单删除了您");
    }

    @Override
    public void onNotifyAddOK(IYWContact contact) {
        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance().getContext(), "用户添加您为好友了" + contact.getShowName());
    }
}
