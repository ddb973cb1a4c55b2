package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Staff member the record reports to.
 */
public class StaffInfoContentReportStaffInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
