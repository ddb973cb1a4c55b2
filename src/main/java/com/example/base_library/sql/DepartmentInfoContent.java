package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Department of the company directory (from the department sync), stored for the contact
 * list: pid is the parent department id, 0 at the top level.
 */

@DatabaseTable(tableName = "tb_department_info")
public class DepartmentInfoContent implements Serializable {
    private static final long serialVersionUID = -1029332058865716309L;

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int pid;

    @DatabaseField
    private String name;

    @DatabaseField
    private String company_uuid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }
}
