package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Department of an office entry; pid is its parent department.
 */
public class StaffInfoContentOfficeDepartment implements Serializable {
    private Integer id;
    private Integer pid;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
