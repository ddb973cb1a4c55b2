package com.example.jswcrm.json.employeeInformation;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The employee's registered face.
 */
public class EmployeeInformationContentFace implements Serializable {
    private static final long serialVersionUID = 4350458371501021418L;
}
