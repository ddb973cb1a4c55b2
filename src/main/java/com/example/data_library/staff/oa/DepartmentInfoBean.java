package com.example.data_library.staff.oa;

import java.io.Serializable;

/**
 * Department of an invitation.
 */
public class DepartmentInfoBean implements Serializable {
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
