/*
 * Serializable staff record attached to an office entry, close to CRMContentEmployee but with
 * differences in types: position_id is a String, is_main is a primitive int, department_post is an
 * untyped Object, and it has account_uid and report_staff_post_code. Getters return fields as
 * stored with no defaults, apart from is_main, which reads 0 when never set because it is
 * primitive. Boxed Integer fields stay null when unset.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentEmployeeOfficeCharge implements Serializable{
	/**
	 * Fixed serial id; keep it stable so stored serialized objects remain readable.
	 */
	private static final long serialVersionUID = -6192499722768143384L;

	private String company_uuid;
     /**
      * Untyped Object holding whatever value was set; check its type before casting.
      */
     private Object position_info;
     private String create_time;
     private Integer department_id;
     private String initials;
     private String person_uuid;
     private String id_card;
     private Integer sort;
     private Integer contact_id;
     /**
      * Object here, while CRMContentEmployee types department_post as a list of DepartmentPost;
      * code moving data between the two must convert.
      */
     private Object department_post;
     private String update_time;
     private Integer post_id;
     private String phone;
     private String staff_uuid;
     private String post_code;
     /**
      * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
      */
     private int is_main;
     private String name;
     private Integer id;
     private Integer post_code_id;
     /**
      * Named account_uid here, whereas CRMContentEmployee has uid.
      */
     private Integer account_uid;
     /**
      * String here but Integer in CRMContentEmployee; compare as text or parse it first.
      */
     private String position_id;
     private String report_staff_post_code;
     /**
      * Boxed Integer; null when unset.
      */
     private Integer status;

	public String getCompany_uuid() {
		return company_uuid;
	}

	public void setCompany_uuid(String company_uuid) {
		this.company_uuid = company_uuid;
	}

	public Object getPosition_info() {
		return position_info;
	}

	public void setPosition_info(Object position_info) {
		this.position_info = position_info;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public Integer getDepartment_id() {
		return department_id;
	}

	public void setDepartment_id(Integer department_id) {
		this.department_id = department_id;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getPerson_uuid() {
		return person_uuid;
	}

	public void setPerson_uuid(String person_uuid) {
		this.person_uuid = person_uuid;
	}

	public String getId_card() {
		return id_card;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getContact_id() {
		return contact_id;
	}

	public void setContact_id(Integer contact_id) {
		this.contact_id = contact_id;
	}

	/**
	 * Returns the raw Object; callers must check its runtime type before casting.
	 */
	public Object getDepartment_post() {
		return department_post;
	}

	public void setDepartment_post(Object department_post) {
		this.department_post = department_post;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public Integer getPost_id() {
		return post_id;
	}

	public void setPost_id(Integer post_id) {
		this.post_id = post_id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStaff_uuid() {
		return staff_uuid;
	}

	public void setStaff_uuid(String staff_uuid) {
		this.staff_uuid = staff_uuid;
	}

	public String getPost_code() {
		return post_code;
	}

	public void setPost_code(String post_code) {
		this.post_code = post_code;
	}

	/**
	 * Never null, because the field is primitive; 0 is returned when nothing was set.
	 */
	public int getIs_main() {
		return is_main;
	}

	public void setIs_main(int is_main) {
		this.is_main = is_main;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Boxed id; null when unset, so unboxing needs a null check.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getPost_code_id() {
		return post_code_id;
	}

	public void setPost_code_id(Integer post_code_id) {
		this.post_code_id = post_code_id;
	}

	public Integer getAccount_uid() {
		return account_uid;
	}

	public void setAccount_uid(Integer account_uid) {
		this.account_uid = account_uid;
	}

	/**
	 * Returns text; parsing is up to the caller, and a non-numeric value would make
	 * Integer.parseInt throw.
	 */
	public String getPosition_id() {
		return position_id;
	}

	public void setPosition_id(String position_id) {
		this.position_id = position_id;
	}

	public String getReport_staff_post_code() {
		return report_staff_post_code;
	}

	public void setReport_staff_post_code(String report_staff_post_code) {
		this.report_staff_post_code = report_staff_post_code;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}


}
