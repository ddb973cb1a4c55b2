/*
 * Builds signed request headers and sends the registration verification-code request.
 * getPasswordKey fills version, bearer authorization, a time stamp, the platform and the phone. It
 * signs those five values with CheckSumBuilder, signs that result again together with a fresh
 * random digit string, and returns sign and random along with the other headers.
 * getRegisterVerificationCode sends a GET with a caller-supplied header map, such as one built by
 * getPasswordKey, and reports the outcome in toasts. The SHA-256 and hex helpers are static and
 * need no instance.
 */
package com.example.base_library;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.utils.TimeUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

/**
 * 功能描述：请求头签名生成
 */

public class PasswordKey {

    /*  构造函数私有，不允许外类构造本类对象 */
    private PasswordKey() {
    }

    /*    获取单例 */
    public static PasswordKey getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 静态内部类实现单例模式
     * 单例默认保持一个实例，并不需要加载(通过调用getInstance方法)，
     * 而外部类加载时不会加载内部类，这样既可以实现延时加载，又可以保证线程安全，不影响系统的性能.
     */
    private static class SingletonHolder {
        private static PasswordKey instance = new PasswordKey();
    }

    /**
     * 获取带签名的请求头
     *
     * @param phone
     * @param token
     * @return
     */
    public Map<String, String> getPasswordKey(String phone, String token) {
        // Fixes the version header to "2" for callers that don't pass one.
        return getPasswordKey("2", phone, token);
    }


    /**
     * @param version 当前版本号
     * @param phone   手机号码
     * @param token   访问令牌
     * @return
     */
    public Map<String, String> getPasswordKey(String version, String phone, String token) {
        Map<String, String> map = new HashMap<>();

        map.put("version", version);
        // The same "bearer " + token text goes into this header and into the first sign, so a null
        // token gives "bearer null" in both.
        map.put("authorization", "bearer " + token);
        // One times string feeds both the time header and the sign, so the two always agree.
        String times = String.valueOf(TimeUtil.getInstance().dataOne());
        //时间戳 是必要的参数
        map.put("time", times);
        //平台
        map.put("requestSource", "Android");
        //手机号码是必要的参数
        map.put("phone", phone);
        //计算sign
        String s1 = CheckSumBuilder.sign (version, "bearer " + token, phone, "Android", times);
        //随机数
        String s2 = getRandom();
        //获取sign2
        map.put("sign", CheckSumBuilder.sign(s1, s2));
        //随机数
        map.put("random", s2);
        return map;

    }

    // 取5次0-8的随机数，重复的跳过，结果最多5位
    private String getRandom() {
        String returnKey = "";
        HashSet<Integer> re = new HashSet<>();
        Random ran = new Random();
        // Five draws from 0 to 8 with repeats dropped give one to five distinct digits and never
        // an empty string; draws 3, 7, 3, 0, 7 give "370".
        for (int i = 0; i < 5; i++) {
            int s = ran.nextInt(9);
            if (!re.contains(s)) {
                re.add(s);
                returnKey += String.valueOf(s);
            }
        }
        return returnKey;
    }


    /**
     * 这里的加密方式返回的秘钥SHA-256 64位
     *
     * @param strSrc 加密的字段
     * @return
     */
    public static String shaEncrypt(String strSrc) {
        MessageDigest md = null;
        String strDes = null;

        // getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        byte[] bt = strSrc.getBytes();
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            strDes = bytes2Hex(md.digest()); // to HexString
        } catch (NoSuchAlgorithmException e) {
            // Only a missing SHA-256 provider yields null; otherwise the digest is 32 bytes,
            // giving 64 hex characters.
            return null;
        }
        return strDes;
    }

    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF maps a negative byte to 0–255 first, so byte -1 gives "ff" rather
            // than "ffffffff".
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            // A one-digit value gets a leading zero, e.g. 10 becomes "0a", so each byte yields
            // exactly two characters.
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    /**
     * 将传递过来的值进行排序，
     *
     * @param strings 需要排序的参数
     * @return 返回排序好的参数
     */
    public String[] test(String... strings) {
        // Arrays.sort works in place, so the caller's array is reordered and the same array is
        // returned.
        Arrays.sort(strings);
        return strings;
    }

    /**
     * 获取注册验证码
     */
    public void getRegisterVerificationCode(final Activity activity, String url, final Map<String, String> mapHear) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Parses the body as Result: errCode 0 shows the success text, any other
                        // code shows the server's msg, and a null result shows the failure text.
                        Result result = JSON.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getErrCode() == 0){
                                Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, "发送失败", Toast.LENGTH_LONG).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are handed with the activity to MyVolleyError.
                        MyVolleyError.getVolleyError(activity, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends, and the map is returned as given, so its
                // contents at send time go out.
                return mapHear;
            }
        };
        // The shared queue is obtained with the application context rather than the activity.
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(stringRequest);
    }

}
