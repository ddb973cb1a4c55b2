package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Post (job title) of a staff record.
 */
public class StaffInfoContentPostInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
