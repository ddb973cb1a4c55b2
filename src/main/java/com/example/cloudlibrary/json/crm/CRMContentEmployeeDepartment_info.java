package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * The employee's department.
 */
public class CRMContentEmployeeDepartment_info implements Serializable {
}
