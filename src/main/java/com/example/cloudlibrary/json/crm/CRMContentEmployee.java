/*
 * Serializable record of one staff member, with nested company, department, post and
 * reporting-staff objects, a list of office assignments and a list of department posts. Fields are
 * only stored and returned: no getter supplies defaults, converts types or copies lists. Ids and
 * flags are boxed Integer and stay null when unset, so unboxing them needs a null check. Two
 * fields are typed Object and keep whatever value was set, leaving callers to check the runtime
 * type before casting.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;
import java.util.ArrayList;

public class CRMContentEmployee implements Serializable{

	/**
	 * Fixed serial id; changing it breaks deserialization of earlier serialized instances.
	 */
	private static final long serialVersionUID = 1411709001329821156L;

	private String company_uuid;
     /**
      * Nested object, null when not set; getReport_staff_info returns it as stored.
      */
     private CRMContentEmployeeReport_staff_info report_staff_info;
     /**
      * Integer ids of parent departments; getParent_department returns this same list, so changes
      * made by callers show up here.
      */
     private ArrayList<Integer> parent_department;
     /**
      * Declared Object, so its runtime type is whatever the setter received; callers must check it
      * before casting.
      */
     private Object position_info;
     private CRMContentEmployeeDepartment_info department_info;
     private String person_uuid;
     /**
      * Stored and returned as plain text without checks.
      */
     private String id_card;
     private CRMContentEmployeeCompany_info company_info;
     /**
      * Each office entry groups a charge record, a post, a department and a post code; the list is
      * shared with callers as is.
      */
     private ArrayList<CRMContentEmployeeOffice> office;
     /**
      * The Integer fields from here on are boxed, so they stay null when unset and throw
      * NullPointerException if unboxed then.
      */
     private Integer contact_id;
     private Integer uid;
     /**
      * Both times are kept as strings; nothing here parses or orders them.
      */
     private String update_time;
     private Integer id;
     private Integer post_code_id;
     private String create_time;
     private Integer department_id;
     private String initials;
     private Integer sort;
     /**
      * Integer flag with no default; unlike the int is_main in CRMContentEmployeeOfficeCharge it
      * can be null.
      */
     private Integer is_manager;
     /**
      * List of DepartmentPost entries; in CRMContentEmployeeOfficeCharge the field with this name
      * is an untyped Object.
      */
     private ArrayList<DepartmentPost> department_post;
     private CRMContentEmployeePost_info post_info;
     private Integer post_id;
     private String phone;
     private String staff_uuid;
     private String post_code;
     /**
      * Boxed Integer here, so absent differs from 0; the office charge record stores this as a
      * primitive int.
      */
     private Integer is_main;
     private String name;
     /**
      * Object rather than String like staff_uuid, so its runtime type must be checked before use.
      */
     private Object report_staff_uuid;
     /**
      * Integer here, while CRMContentEmployeeOfficeCharge stores position_id as a String.
      */
     private Integer position_id;
     private Integer status;

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public CRMContentEmployeeReport_staff_info getReport_staff_info() {
        return report_staff_info;
    }

    public void setReport_staff_info(CRMContentEmployeeReport_staff_info report_staff_info) {
        this.report_staff_info = report_staff_info;
    }

    /**
     * Returns the stored list itself; adding or removing elements changes this record.
     */
    public ArrayList<Integer> getParent_department() {
        return parent_department;
    }

    public void setParent_department(ArrayList<Integer> parent_department) {
        this.parent_department = parent_department;
    }

    /**
     * Returns the raw Object; a caller expecting a specific type must test with instanceof first.
     */
    public Object getPosition_info() {
        return position_info;
    }

    public void setPosition_info(Object position_info) {
        this.position_info = position_info;
    }

    public CRMContentEmployeeDepartment_info getDepartment_info() {
        return department_info;
    }

    public void setDepartment_info(CRMContentEmployeeDepartment_info department_info) {
        this.department_info = department_info;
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

    public CRMContentEmployeeCompany_info getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CRMContentEmployeeCompany_info company_info) {
        this.company_info = company_info;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public ArrayList<CRMContentEmployeeOffice> getOffice() {
        return office;
    }

    public void setOffice(ArrayList<CRMContentEmployeeOffice> office) {
        this.office = office;
    }

    public Integer getContact_id() {
        return contact_id;
    }

    public void setContact_id(Integer contact_id) {
        this.contact_id = contact_id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Boxed id; null when unset, so compare with equals, not ==, beyond the small cached range.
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * May be null; check before using it as an int condition.
     */
    public Integer getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(Integer is_manager) {
        this.is_manager = is_manager;
    }

    public ArrayList<DepartmentPost> getDepartment_post() {
        return department_post;
    }

    public void setDepartment_post(ArrayList<DepartmentPost> department_post) {
        this.department_post = department_post;
    }

    public CRMContentEmployeePost_info getPost_info() {
        return post_info;
    }

    public void setPost_info(CRMContentEmployeePost_info post_info) {
        this.post_info = post_info;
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

    public Integer getIs_main() {
        return is_main;
    }

    public void setIs_main(Integer is_main) {
        this.is_main = is_main;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns whatever object was set, possibly null or a non-String.
     */
    public Object getReport_staff_uuid() {
        return report_staff_uuid;
    }

    public void setReport_staff_uuid(Object report_staff_uuid) {
        this.report_staff_uuid = report_staff_uuid;
    }

    public Integer getPosition_id() {
        return position_id;
    }

    public void setPosition_id(Integer position_id) {
        this.position_id = position_id;
    }

    /**
     * Boxed status with no default; null when unset.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
