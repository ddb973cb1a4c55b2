package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * OAuth token reply (password or client grant), also stored as a row: ReadFileToken takes the
 * last stored row as the current sign-in. expires_in is the lifetime in seconds.
 */

@DatabaseTable(tableName = "tb_sign_in")
public class SignIn implements Serializable {
    private static final long serialVersionUID = 2515114465156727394L;

    /**
     * The access token is the row key.
     */
    @DatabaseField(id = true)
    private String access_token;

    @DatabaseField
    private String refresh_token;

    @DatabaseField
    private String token_type;

    @DatabaseField
    private long expires_in;

    @DatabaseField
    private String scope;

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

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
