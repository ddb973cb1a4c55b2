/*
 * Serializable record of a company with names, category, timestamps and numeric ids. Every getter
 * returns its field unchanged, so any unset field comes back as null.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentEmployeeCompany_info implements Serializable{

	/**
	 * Fixed serial id; keep it unchanged so earlier serialized objects still load.
	 */
	private static final long serialVersionUID = -3804988261021306054L;
	private String company_uuid;
     /**
      * Creation and edit times are kept as raw strings without parsing.
      */
     private String create_time;
     private String edit_time;
     private String company_name;
     /**
      * Numeric fields here are boxed Long, wider than the Integer ids in CRMContentEmployee.
      */
     private Long id;
     private Long auth_status;
     private Long sort;
     private Long source_id;
     private String cate_title;
     private Long status;
     private Long company_cate_id;

	public String getCompany_uuid() {
		return company_uuid;
	}
	public void setCompany_uuid(String company_uuid) {
		this.company_uuid = company_uuid;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getEdit_time() {
		return edit_time;
	}
	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	/**
	 * Returns null when unset; unboxing it to long would throw NullPointerException.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getAuth_status() {
		return auth_status;
	}
	public void setAuth_status(Long auth_status) {
		this.auth_status = auth_status;
	}
	public Long getSort() {
		return sort;
	}
	public void setSort(Long sort) {
		this.sort = sort;
	}
	public Long getSource_id() {
		return source_id;
	}
	public void setSource_id(Long source_id) {
		this.source_id = source_id;
	}
	public String getCate_title() {
		return cate_title;
	}
	public void setCate_title(String cate_title) {
		this.cate_title = cate_title;
	}
	/**
	 * Boxed Long status; null when absent, with no default.
	 */
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public Long getCompany_cate_id() {
		return company_cate_id;
	}
	public void setCompany_cate_id(Long company_cate_id) {
		this.company_cate_id = company_cate_id;
	}


}
