package com.example.base_library.userInfo;

import java.io.Serializable;

/**
 * Profile of another user (from the user-detail request), kept in OtherUserInformation and
 * saved with the instance state.
 */
public class UsersInformationContent implements Serializable {
    private static final long serialVersionUID = 4570574511800789423L;
    private Integer uid;
    private String username;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
