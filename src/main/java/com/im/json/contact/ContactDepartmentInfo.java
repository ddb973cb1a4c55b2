/*
 * Department-list response: a Result whose content is a list of DepartmentInfoContent.
 */
package com.im.json.contact;

import com.example.base_library.Result;
import com.example.base_library.sql.DepartmentInfoContent;

import java.io.Serializable;
import java.util.List;

public class ContactDepartmentInfo extends Result<List<DepartmentInfoContent>> implements Serializable {
}
