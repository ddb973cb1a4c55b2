/*
 * Holds the face, CRM configuration and employee parts of one result. Each part is stored and
 * returned by reference, with no copying or checks, and any part left unset stays null.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContent implements Serializable {

    private EmployeeInformationContentFace face;
    private EmployeeInformationContentCrmConfigs crmConfigs;
    private EmployeeInformationContentEmployee employee;

    public EmployeeInformationContentFace getFace() {
        return face;
    }

    public void setFace(EmployeeInformationContentFace face) {
        this.face = face;
    }

    public EmployeeInformationContentCrmConfigs getCrmConfigs() {
        return crmConfigs;
    }

    public void setCrmConfigs(EmployeeInformationContentCrmConfigs crmConfigs) {
        this.crmConfigs = crmConfigs;
    }

    public EmployeeInformationContentEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeInformationContentEmployee employee) {
        this.employee = employee;
    }

    /**
     * Fixed version stamp for Java serialization. Changing it makes previously serialized
     * instances unreadable, and serializing needs each non-null part to be Serializable too.
     */
    private static final long serialVersionUID = 5334776102115998190L;
}
