package com.example.data_library.contractSteps.staff;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One staff member of a picker list (camel-case keys).
 */
public class StaffListContent implements Serializable {
    @Expose
    private int uid;
    @Expose
    private String name;
    @Expose
    private String staffUuid;
    @Expose
    private String companyUuid;
    @Expose
    private String postCode;
    /**
     * Approver type this pick is for; set by the picker, not sent by the server.
     */
    private String type;
    /**
     * Ticked in the picker.
     */
    private Boolean select = false;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
