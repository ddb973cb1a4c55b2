package com.example.base_library.network;

import java.util.Map;

/**
 * The requestQueue argument of every method is the request URL. Overloads differ only in which of
 * token, version, what and method the caller supplies. The implementation fills in the rest.
 */
public interface INetWorkRequest {

    /**
     * GET overloads. what is handed back unchanged to the INetWorkData callbacks, so one listener
     * can tell concurrent requests apart.
     */
    void myStringRequest(String requestQueue);
    void myStringRequest(String requestQueue, String token);
    void myStringRequest(String requestQueue, String token, String version, int what);
    void myStringRequest(String requestQueue, String token, int what);
    void myStringRequest(String requestQueue, int what);
    /**
     * Named with an s because (String, String) is already taken by the token overload. Here the
     * second string is the version.
     */
    void myStringRequests(String requestQueue, String version);
    void myStringRequest(String requestQueue, String token, String string);
    void myStringRequest(String requestQueue, String token, int what, String version);

    /**
     * Body overloads: map is sent as JSON and the method defaults to POST.
     */
    void myStringRequestPost(String requestQueue, Map<String, Object> map);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, int what);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token, int what);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token, String version);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token, int what, String version);
    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token, int what,
                             String version, int method);

    void myStringRequestPost(String requestQueue, Map<String, Object> map, String token,
                             int what, int method);


    void myStringRequestMethod(String requestQueue, Map<String, Object> map, int what,
                               int method);
    void myStringRequestMethod(String requestQueue, Map<String, Object> map, String token,
                               String version, int method);
    void myStringRequestMethod(String requestQueue, Map<String, Object> map, String token,
                               int method);
    void myStringRequestMethod(String requestQueue, Map<String, Object> map,
                               int method);
    void myStringRequestMethod(String requestQueue, Map<String, Object> map, String token,
                               int what, int method);
    /**
     * The int is used as the HTTP method, and no body map is given.
     */
    void myStringRequestMethod(String uri, int deleteUserInfo);
}
