package com.example.base_library;

import java.io.Serializable;

/**
 * OAuth token reply (refresh grant): the new access and refresh tokens. It travels in the
 * "token" local broadcast, so it is Serializable.
 */
public class JsonToken implements Serializable {
    private static final long serialVersionUID = 14807710870451683L;
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
