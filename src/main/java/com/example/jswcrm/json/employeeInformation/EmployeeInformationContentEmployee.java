package com.example.jswcrm.json.employeeInformation;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The signed-in employee's record.
 */
public class EmployeeInformationContentEmployee implements Serializable {
    private static final long serialVersionUID = 1602430260653352741L;
    @Expose
    private Integer uid;
    @Expose
    private String company_uuid;
    @Expose
    private String staff_uuid;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }
}
