package com.example.base_library.userInfo.user;

import java.io.Serializable;

/**
 * User group of a member; grouptitle is its display name (the member grade).
 */
public class UserInformationContentMemberUsergroup implements Serializable {
    private static final long serialVersionUID = -663978871101213438L;
    private String grouptitle;

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }
}
