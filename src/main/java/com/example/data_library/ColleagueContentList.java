package com.example.data_library;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One colleague of the signed-in staff member, as the colleague list returns it. Also a row of the
 * local colleague table (lovec DatabaseHelper), keyed by uid, so a colleague is stored once.
 */
@DatabaseTable(tableName = "tb_colleague")
public class ColleagueContentList implements Serializable {
    @DatabaseField(id = true)
    private Integer uid;
    @DatabaseField
    private String name;
    /**
     * Index letter of the name; the list is sorted and grouped by it.
     */
    @DatabaseField
    private String initials;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String staff_uuid;
    @DatabaseField
    private String post_name;
    @DatabaseField
    private String department_name;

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

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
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
}
