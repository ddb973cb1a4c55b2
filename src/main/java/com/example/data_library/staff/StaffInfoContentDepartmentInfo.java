package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Department of a staff record.
 */
public class StaffInfoContentDepartmentInfo implements Serializable {
    private Integer uid;
    private String name;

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
}
