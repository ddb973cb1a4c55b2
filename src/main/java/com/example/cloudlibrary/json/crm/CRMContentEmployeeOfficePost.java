package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * Post of one office entry.
 */
public class CRMContentEmployeeOfficePost implements Serializable {
}
