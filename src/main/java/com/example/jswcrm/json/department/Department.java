package com.example.jswcrm.json.department;

import com.example.jswcrm.json.Results;

import java.util.ArrayList;

/***
 * 部门
 */
public class Department extends Results<ArrayList<DepartmentContent>> {

}
