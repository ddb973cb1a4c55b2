package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * Department the employee belongs to: its name and uid (department id).
 */
public class AuthorityContentEmployeeDepartment_info implements Serializable {
    private static final long serialVersionUID = 3887808428461117659L;
    private String name;
    private Integer uid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }
}
