/*
 * Describes one office entry of a staff record: a department, a post, a post code and a charge
 * object, each stored and returned exactly as given.
 */
package com.example.data_library.staff;

import java.io.Serializable;

public class StaffInfoContentOffice implements Serializable {
    /**
     * Fields have package access, so other classes in this package can read or overwrite them
     * without going through the accessors.
     */
    StaffInfoContentOfficeDepartment department;
    StaffInfoContentOfficePost post;
    String post_code;
    StaffInfoContentOfficeCharge charge;

    public StaffInfoContentOfficeDepartment getDepartment() {
        return department;
    }

    public void setDepartment(StaffInfoContentOfficeDepartment department) {
        this.department = department;
    }

    public StaffInfoContentOfficePost getPost() {
        return post;
    }

    public void setPost(StaffInfoContentOfficePost post) {
        this.post = post;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public StaffInfoContentOfficeCharge getCharge() {
        return charge;
    }

    public void setCharge(StaffInfoContentOfficeCharge charge) {
        this.charge = charge;
    }
}
