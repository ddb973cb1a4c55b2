package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * Department of one office entry.
 */
public class CRMContentEmployeeOfficeDepartment implements Serializable {
}
