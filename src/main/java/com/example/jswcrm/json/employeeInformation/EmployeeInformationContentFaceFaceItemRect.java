package com.example.jswcrm.json.employeeInformation;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Where the face lies in the photo.
 */
public class EmployeeInformationContentFaceFaceItemRect implements Serializable {
    private static final long serialVersionUID = 2709890396219634976L;
}
