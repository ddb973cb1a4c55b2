package com.example.oa.activityanalyze.popuphelper;

/**
 * One subordinate of the staff picker (next_staff answer).
 */
public class StaffBean {
    private String name;
    private String staff_uuid;
    private String post_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }
}
