package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * The employee's post.
 */
public class CRMContentEmployeePost_info implements Serializable {
}
