/*
 * Names the Result type whose type parameter is EmployeeInformationContent, and makes it
 * serializable.
 */
package com.example.jswcrm.json.employeeInformation;

import com.example.jswcrm.json.Result;

import java.io.Serializable;

public class EmployeeInformation extends Result<EmployeeInformationContent> implements Serializable {
}
