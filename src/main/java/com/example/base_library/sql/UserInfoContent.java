package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Staff member of the company directory (from the staff sync), stored for the contact list and
 * shown on the contact details screen. department_id is the department the member is listed under.
 */

@DatabaseTable(tableName = "tb_user_info")
public class UserInfoContent implements Serializable {
    private static final long serialVersionUID = 2759974508938974877L;

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int department_id;

    @DatabaseField
    private String company_uuid;

    @DatabaseField
    private String name;

    @DatabaseField
    private String post_name;

    @DatabaseField
    private String department_name;

    @DatabaseField
    private String phone;

    @DatabaseField
    private String header_pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public void setHeader_pic(String header_pic) {
        this.header_pic = header_pic;
    }
}
