package com.example.base_library.userInfo.user;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One role of the signed-in user (element of UserInformationContent.authorities): authority is
 * the role key such as "ROLE_COMPANY_EMPLOYEE" or "ROLE_COMPANY", key the role's short key,
 * name its label, companyUuid the company it belongs to and navs the bottom tabs it opens.
 * id is an int so callers can compare it with == against the stored role.
 */
public class UserInfoRoles implements Serializable {
    private static final long serialVersionUID = 3389716944942722102L;
    private int id;
    private String authority;
    private String key;
    private String name;
    private String companyUuid;
    private ArrayList<UserInfoRolesNavs> navs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public ArrayList<UserInfoRolesNavs> getNavs() {
        return navs;
    }

    public void setNavs(ArrayList<UserInfoRolesNavs> navs) {
        this.navs = navs;
    }
}
