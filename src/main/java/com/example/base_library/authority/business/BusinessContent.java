package com.example.base_library.authority.business;

import java.io.Serializable;

/**
 * Business licence data: the registered company name and its registration number.
 */
public class BusinessContent implements Serializable {
    private static final long serialVersionUID = -1541205837436772252L;
    private String name;
    private String regNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }
}
