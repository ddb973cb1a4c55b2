package com.example.base_library.authority.authent;

import java.io.Serializable;

/**
 * Quotation-system authentication of the signed-in user: status 1 means approved (other values
 * are passed on to the authentication screen), companyName the authenticated company and uid the
 * user it belongs to. uid is an int so callers can compare it with ==.
 */
public class Authentication implements Serializable {
    private static final long serialVersionUID = 3932987680114634511L;
    private int uid;
    private Integer status;
    private String companyName;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
