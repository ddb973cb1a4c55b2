package com.example.cloudlibrary.json.colleague;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A colleague in the person picker; select is the local pick state.
 */
public class ColleagueContent implements Serializable {
    @Expose
    private String user_id;
    @Expose
    private String staff_uuid;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String post_code;
    @Expose
    private String post_name;
    @Expose
    private String department_name;
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
