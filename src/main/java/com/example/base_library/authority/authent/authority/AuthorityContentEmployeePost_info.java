package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * Main post of the employee.
 */
public class AuthorityContentEmployeePost_info implements Serializable {
    private static final long serialVersionUID = -2795124255679873386L;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
