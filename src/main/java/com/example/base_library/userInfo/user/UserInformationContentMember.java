package com.example.base_library.userInfo.user;

import java.io.Serializable;

/**
 * Member record of the signed-in user: the bound phone number and the user group.
 */
public class UserInformationContentMember implements Serializable {
    private static final long serialVersionUID = 876229154490958329L;
    private String phone;
    private UserInformationContentMemberUsergroup usergroup;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserInformationContentMemberUsergroup getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(UserInformationContentMemberUsergroup usergroup) {
        this.usergroup = usergroup;
    }
}
