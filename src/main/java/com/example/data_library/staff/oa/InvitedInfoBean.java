package com.example.data_library.staff.oa;

import java.io.Serializable;

/**
 * The invitation record itself; its id is sent back to accept or refuse it.
 */
public class InvitedInfoBean implements Serializable {
    private Integer id;
    private String person_uuid;
    private String company_uuid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPerson_uuid() {
        return person_uuid;
    }

    public void setPerson_uuid(String person_uuid) {
        this.person_uuid = person_uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }
}
