package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

/**
 * Sign-in account sent with a new staff member (username, password and how it is created).
 */
public class AccountMap implements Serializable {
    private String username;
    private String password;
    private String type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
