/*
 * Binds the shared Result wrapper to an ArrayList of CRMDepartmentContent entries.
 */
package com.example.cloudlibrary.json.crm;

import com.example.base_library.Result;

import java.util.ArrayList;

public class CRMDepartment extends Result<ArrayList<CRMDepartmentContent>> {

}
