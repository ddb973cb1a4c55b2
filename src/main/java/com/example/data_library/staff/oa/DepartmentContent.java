package com.example.data_library.staff.oa;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One department of the company, as the department list returns it. Also a row of the local
 * department table (lovec DatabaseHelper), keyed by uid.
 */
@DatabaseTable(tableName = "tb_department")
public class DepartmentContent implements Serializable {
    @DatabaseField(id = true)
    private Integer uid;
    @DatabaseField
    private String name;
    /**
     * Index letter of the name; "我的部门" marks the member's own department.
     */
    @DatabaseField
    private String initials;
    /**
     * 1 for the signed-in member's own department.
     */
    @DatabaseField
    private Integer is_my;
    /**
     * Number of staff in the department.
     */
    @DatabaseField
    private Integer number;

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

    public Integer getIs_my() {
        return is_my;
    }

    public void setIs_my(Integer is_my) {
        this.is_my = is_my;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
