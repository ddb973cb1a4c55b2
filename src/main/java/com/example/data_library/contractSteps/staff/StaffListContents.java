package com.example.data_library.contractSteps.staff;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One staff member of a picker list (snake-case keys, as the colleague list sends them).
 */
public class StaffListContents implements Serializable {
    @Expose
    private int uid;
    @Expose
    private String name;
    @Expose
    private String staff_uuid;
    @Expose
    private String company_uuid;
    @Expose
    private String post_code;
    @Expose
    private String post_name;
    @Expose
    private String department_name;
    /**
     * Approver type this pick is for; set by the picker, not sent by the server.
     */
    private String type;
    /**
     * Ticked in the picker.
     */
    private boolean select;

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

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
