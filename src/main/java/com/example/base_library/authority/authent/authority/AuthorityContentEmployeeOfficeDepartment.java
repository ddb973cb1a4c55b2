package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * Department of one office (post held) of the employee; pid is the parent department id.
 */
public class AuthorityContentEmployeeOfficeDepartment implements Serializable {
    private static final long serialVersionUID = -1602904423498708242L;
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
