package com.example.jswcrm.json.employeeInformation;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One CRM module the company has.
 */
public class EmployeeInformationContentCrmConfigsModulesModule implements Serializable {
    private static final long serialVersionUID = 3393720772353781995L;
}
