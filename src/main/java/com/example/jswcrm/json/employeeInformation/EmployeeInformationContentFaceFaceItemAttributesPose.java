package com.example.jswcrm.json.employeeInformation;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The head pose of a face.
 */
public class EmployeeInformationContentFaceFaceItemAttributesPose implements Serializable {
    private static final long serialVersionUID = 3619612841352533691L;
}
