/*
 * Process-wide holder for the current user's token map, created lazily through a holder class.
 * getToken and getRefreshToken read the access_token and refresh_token keys. They return an empty
 * string only when no map has been set, and null when the map lacks the key.
 */
package com.example.base_library.token;

import java.util.Map;

/**
 * 当前用户的token
 */

public class MyToken {
    private Map<String, String> mapToken;

    public Map<String, String> getMapToken() {
        return mapToken;
    }

    public String getToken() {
        return mapToken == null ? "" : mapToken.get("access_token");
    }

    public String getRefreshToken() {
        return mapToken == null ? "" : mapToken.get("refresh_token");
    }

    public void setMapToken(Map<String, String> mapToken) {
        this.mapToken = mapToken;
    }

    private MyToken() {
    }

    public static MyToken getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("MyToken");
    }

    private static class SingletonHolder {
        private static MyToken instance = new MyToken();
    }
}
