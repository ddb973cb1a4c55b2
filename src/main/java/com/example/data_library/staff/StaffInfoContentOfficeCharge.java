package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Manager (person in charge) of an office entry.
 */
public class StaffInfoContentOfficeCharge implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
