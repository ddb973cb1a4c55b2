package com.example.data_library.contractSteps.step;

import java.io.Serializable;

/**
 * One approver of an audit step: a staff member, a post of a department, or a rule (report,
 * department_manager, select) that the server resolves when the flow runs.
 */
public class Approvers implements Serializable {
    public Integer id;
    public String name;
    /**
     * staff, department_post, report, department_manager or select.
     */
    public String type;
    public String staffUuid;
    public String postUuid;
    public String departmentId;
    public String approversType;
    public String approversAccount;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getPostUuid() {
        return postUuid;
    }

    public void setPostUuid(String postUuid) {
        this.postUuid = postUuid;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getApproversType() {
        return approversType;
    }

    public void setApproversType(String approversType) {
        this.approversType = approversType;
    }

    public String getApproversAccount() {
        return approversAccount;
    }

    public void setApproversAccount(String approversAccount) {
        this.approversAccount = approversAccount;
    }
}
