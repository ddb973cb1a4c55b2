package com.example.base_library.userInfo.user;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Profile of the signed-in user from the /me request, kept in UserInformation: uid, username,
 * the roles (authorities), the member record and the completion/authentication flags (extData).
 * uid is null until the reply sets it.
 */
public class UserInformationContent implements Serializable {
    private static final long serialVersionUID = -204592810568910362L;
    private Integer uid;
    private String username;
    private ArrayList<UserInfoRoles> authorities;
    private UserInformationContentMember member;
    private ExtData extData;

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

    public ArrayList<UserInfoRoles> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(ArrayList<UserInfoRoles> authorities) {
        this.authorities = authorities;
    }

    public UserInformationContentMember getMember() {
        return member;
    }

    public void setMember(UserInformationContentMember member) {
        this.member = member;
    }

    public ExtData getExtData() {
        return extData;
    }

    public void setExtData(ExtData extData) {
        this.extData = extData;
    }
}
