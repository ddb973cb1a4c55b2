/*
 * Specializes Result with a list of DepartmentContent as its payload.
 */
package com.example.data_library.staff.oa;

import java.util.ArrayList;

public class Department extends Result<ArrayList<DepartmentContent>> {
}
