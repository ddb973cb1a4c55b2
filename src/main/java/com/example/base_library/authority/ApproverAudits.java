package com.example.base_library.authority;

import java.io.Serializable;

/**
 * Approver candidate of an audit step, as listed in the flow config's staffMap (keyed by step id)
 * and sent back with a submitted audit. uid is the staff member's user id.
 */
public class ApproverAudits implements Serializable {
    private static final long serialVersionUID = 1203240254300509243L;
    private Integer id;
    private Integer uid;
    private String name;
    private String staffUuid;
    private String companyUuid;
    private String postCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
