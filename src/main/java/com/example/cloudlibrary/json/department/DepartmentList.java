/*
 * Typed response wrapper whose Result payload is department content.
 */
package com.example.cloudlibrary.json.department;

import com.example.base_library.Result;

public class DepartmentList extends Result<DepartmentContent> {
}
