package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

/**
 * The staff member's own data.
 */
public class StaffDetailsContentStaff implements Serializable {
    private String name;
    private String phone;
    private String id_card;
    private String report_name;
    private String report_staff_post_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getReport_staff_post_code() {
        return report_staff_post_code;
    }

    public void setReport_staff_post_code(String report_staff_post_code) {
        this.report_staff_post_code = report_staff_post_code;
    }
}
