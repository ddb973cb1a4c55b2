package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * Post of one office (post held) of the employee.
 */
public class AuthorityContentEmployeeOfficePost implements Serializable {
    private static final long serialVersionUID = -1986236012902613349L;
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
