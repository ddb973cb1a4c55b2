/*
 * Serializable record of one office assignment, grouping the staff record in charge, the post, the
 * department and a post code string. Getters return the nested objects as stored, null when unset.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentEmployeeOffice implements Serializable{

	/**
	 * Fixed serial id; changing it breaks loading of earlier serialized instances.
	 */
	private static final long serialVersionUID = -540422137812917242L;
	/**
	 * Holds a full staff-style record of type CRMContentEmployeeOfficeCharge.
	 */
	private CRMContentEmployeeOfficeCharge charge;
     private CRMContentEmployeeOfficePost post;
     private String post_code;
     private CRMContentEmployeeOfficeDepartment department;

	public CRMContentEmployeeOfficeCharge getCharge() {
		return charge;
	}

	public void setCharge(CRMContentEmployeeOfficeCharge charge) {
		this.charge = charge;
	}

	public CRMContentEmployeeOfficePost getPost() {
		return post;
	}

	public void setPost(CRMContentEmployeeOfficePost post) {
		this.post = post;
	}

	public String getPost_code() {
		return post_code;
	}

	public void setPost_code(String post_code) {
		this.post_code = post_code;
	}

	public CRMContentEmployeeOfficeDepartment getDepartment() {
		return department;
	}

	public void setDepartment(CRMContentEmployeeOfficeDepartment department) {
		this.department = department;
	}


}
