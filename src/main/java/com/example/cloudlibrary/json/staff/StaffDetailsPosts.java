/*
 * Describes one post that a staff member holds in a department: the ids, the names, the post code
 * and a type that marks the post as the earlier or the later identity. Only getType adds logic to
 * the plain accessors.
 */
package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

public class StaffDetailsPosts implements Serializable {

	private int post_id;
	//部门id
	private int department_id;
	//岗位名称
	private String post_name;
	//部门名称
	private String department_name;
	//岗位code
	private String post_code;
	//岗位code id
	private long post_code_id;

	//前身份为1 后添加的身份为2 old为1 current为2
	private String  type;

	public long getPost_code_id() {
		return post_code_id;
	}

	public void setPost_code_id(long post_code_id) {
		this.post_code_id = post_code_id;
	}

	/**
	 * Falls back to "1" when type is null, so a post with no type counts as the earlier identity;
	 * setType(null) gives the same result.
	 */
	public String getType() {
		return type == null ? "1" : type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getPost_id() {
		return post_id;
	}

	public void setPost_id(int post_id) {
		this.post_id = post_id;
	}

	public int getDepartment_id() {
		return department_id;
	}

	public void setDepartment_id(int department_id) {
		this.department_id = department_id;
	}

	public String getPost_name() {
		return post_name;
	}

	public void setPost_name(String post_name) {
		this.post_name = post_name;
	}

	public String getDepartment_name() {
		return department_name;
	}

	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}

	public String getPost_code() {
		return post_code;
	}

	public void setPost_code(String post_code) {
		this.post_code = post_code;
	}
}
