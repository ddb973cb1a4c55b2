/*
 * Groups one staff member's details: their uuid, nested staff and account objects, and the list of
 * department posts. It does not implement Serializable, and each field stays null until its setter
 * runs.
 */
package com.example.cloudlibrary.json.staff;

import java.util.List;

public class StaffDetailsContent {
	//用户身份uuid
	private String staff_uuid;

	private StaffDetailsContentStaff staff;

	private StaffDetailsContentAccount account;

	private List<StaffDetailsPosts> department_posts;

	public String getStaff_uuid() {
		return staff_uuid;
	}

	public void setStaff_uuid(String staff_uuid) {
		this.staff_uuid = staff_uuid;
	}

	public StaffDetailsContentStaff getStaff() {
		return staff;
	}

	public void setStaff(StaffDetailsContentStaff staff) {
		this.staff = staff;
	}

	public StaffDetailsContentAccount getAccount() {
		return account;
	}

	public void setAccount(StaffDetailsContentAccount account) {
		this.account = account;
	}

	/**
	 * Returns the stored list itself, not a copy; null when never set.
	 */
	public List<StaffDetailsPosts> getDepartment_posts() {
		return department_posts;
	}

	public void setDepartment_posts(List<StaffDetailsPosts> department_posts) {
		this.department_posts = department_posts;
	}
}
