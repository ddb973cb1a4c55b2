package com.example.base_library.userInfo.user;

import java.io.Serializable;

/**
 * Bottom tab a role may use: id 4 me, 5 OA, 6 CRM, 7 warehouse, 8 reports, 9 suppliers,
 * 10 messages; title is the tab's label. id is an int so callers can compare it with ==.
 */
public class UserInfoRolesNavs implements Serializable {
    private static final long serialVersionUID = -2500082153172823970L;
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
