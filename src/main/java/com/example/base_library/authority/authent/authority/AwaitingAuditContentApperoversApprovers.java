package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * One approver entry of a flow configuration: type is "staff", "report", "department_manager",
 * "select" or "department_post"; for "staff" the id keys the candidates in staffMap.
 */
public class AwaitingAuditContentApperoversApprovers implements Serializable {
    private static final long serialVersionUID = 4302111017004826149L;
    private Integer id;
    private String type;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
