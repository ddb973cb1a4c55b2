/*
 * Declares the request entry points that NetWorkRequest implements: a GET family, a POST family
 * and a family that takes an explicit Volley method code. In NetWorkRequest every overload
 * forwards to one of two full forms. Results come back through INetWorkData.success or
 * accessFailure, tagged with the what value.
 */
package com.example.base_library.network;

import java.util.Map;

/**
 * Every method takes the request URL as its first argument. Overloads differ only in which of
 * token, version, what and method the caller supplies. The implementation fills in the rest.
 */
public interface INetWorkRequest {

    /**
     * GET family. In NetWorkRequest an omitted what becomes 1, and an omitted token or version
     * becomes null.
     */
    void myStringRequest(String url);
    void myStringRequest(String url, String token);
    void myStringRequest(String url, String token, String version, int what);
    void myStringRequest(String url, String token, int what);
    void myStringRequest(String url, int what);
    /**
     * Named myStringRequests because myStringRequest(String, String) already takes a token, and
     * Java cannot overload on parameter names alone.
     */
    void myStringRequests(String url, String version);
    void myStringRequest(String url, String token, String version);
    void myStringRequest(String url, String token, int what, String version);

    /**
     * POST family. Where no method is given, NetWorkRequest sends POST, and the map becomes the
     * JSON request body.
     */
    void myStringRequestPost(String url, Map<String, Object> map);
    void myStringRequestPost(String url, Map<String, Object> map, int what);
    void myStringRequestPost(String url, Map<String, Object> map, String token);
    void myStringRequestPost(String url, Map<String, Object> map, String token, int what);
    void myStringRequestPost(String url, Map<String, Object> map, String token, String version);
    void myStringRequestPost(String url, Map<String, Object> map, String token, int what, String version);
    void myStringRequestPost(String url, Map<String, Object> map, String token, int what,
                             String version, int method);

    void myStringRequestPost(String url, Map<String, Object> map, String token,
                             int what, int method);


    /**
     * Here method is a Volley Request.Method code; an unknown code is sent as POST by
     * NetWorkRequest.
     */
    void myStringRequestMethod(String url, Map<String, Object> map, int what,
                               int method);
    void myStringRequestMethod(String url, Map<String, Object> map, String token,
                               String version, int method);
    void myStringRequestMethod(String url, Map<String, Object> map, String token,
                               int method);
    void myStringRequestMethod(String url, Map<String, Object> map,
                               int method);
    void myStringRequestMethod(String url, Map<String, Object> map, String token,
                               int what, int method);
    void myStringRequestMethod(String url, int method);
}
