/*
 * Typed response wrapper whose Result payload is one department's details.
 */
package com.example.cloudlibrary.json.department;

import com.example.base_library.Result;

public class DepartmentDetails extends Result<DepartmentDetailsContent> {
}
