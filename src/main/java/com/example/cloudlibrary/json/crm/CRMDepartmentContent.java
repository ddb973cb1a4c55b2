package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * A department the signed-in employee is in charge of.
 */
public class CRMDepartmentContent implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
