package com.example.jswcrm.json.staff;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One staff member.
 */
public class StaffListItemContent implements Serializable {
    private static final long serialVersionUID = 1104247774740790277L;
    @Expose
    private String name;
    @Expose
    private String person_uuid;
    @Expose
    private String staff_uuid;
    @Expose
    private String company_uuid;
    @Expose
    private Integer department_id;
    @Expose
    private String department_name;
    @Expose
    private String post_code;
    @Expose
    private String post_name;
    @Expose
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_uuid() {
        return person_uuid;
    }

    public void setPerson_uuid(String person_uuid) {
        this.person_uuid = person_uuid;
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

    public Integer getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(Integer department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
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

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
