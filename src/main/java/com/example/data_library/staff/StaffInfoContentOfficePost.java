package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Post of an office entry.
 */
public class StaffInfoContentOfficePost implements Serializable {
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
