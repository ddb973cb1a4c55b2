/*
 * Public-field holder that pairs a title with StaffSubmit table rows and an Approvers list; all
 * three fields start null.
 */
package com.example.data_library.contractSteps.step;

import com.example.data_library.contractSteps.staff.StaffSubmit;

import java.io.Serializable;
import java.util.ArrayList;

public class StepStaffDepartment implements Serializable {
	public  String title;
	public  ArrayList<StaffSubmit> arrayList   ;                  // 用来装载表格数据 -- 部门
	public ArrayList<Approvers> approvers;                  // 审批人
}
