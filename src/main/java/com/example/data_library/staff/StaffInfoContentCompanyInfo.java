package com.example.data_library.staff;

import java.io.Serializable;

/**
 * Company a staff record belongs to.
 */
public class StaffInfoContentCompanyInfo implements Serializable {
    private Integer id;
    private String company_name;
    private String company_uuid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }
}
