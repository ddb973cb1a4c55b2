/*
 * Holds one record of identifiers, codes and timestamps as mutable state behind pass-through
 * getters and setters. It reuses many field names from CRMContentEmployeeReport_staff_info but
 * types phone, id_card, initials, the timestamps, position_id and report_staff_post_code as
 * Object, so those fields need a runtime type check before use. It declares no serialVersionUID,
 * so Java serialization derives one from the class structure.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class SubordinateContent implements Serializable {

    private String staff_uuid;
    private String name;
    /**
     * Object rather than String, so a caller wanting text must check instanceof String. Using
     * String.valueOf instead turns null into the text "null".
     */
    private Object phone;
    private String person_uuid;
    private String company_uuid;
    private Object id_card;
    private Object initials;
    /**
     * account_uid is an int here that reads 0 until set, while DepartmentPost stores the same name
     * as a String.
     */
    private int account_uid;
    private Object contact_id;
    /**
     * department_id, post_id, post_code_id, sort, status and id are ints, so none can be null and
     * each reads 0 until set.
     */
    private int department_id;
    private int post_id;
    private Object position_id;
    private String post_code;
    private int post_code_id;
    private Object report_staff_post_code;
    private Object is_main;
    /**
     * update_time and create_time are Object here, not the Strings used in
     * CRMContentEmployeeReport_staff_info and DepartmentPost, so check their runtime type before
     * formatting or comparing them.
     */
    private Object update_time;
    private Object create_time;
    private int sort;
    private int status;
    private int id;

    /**
     * position_info and department_post also appear as Object in
     * CRMContentEmployeeReport_staff_info, while DepartmentPost has neither field.
     */
    private Object position_info;
    private Object department_post;

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public Object getInitials() {
        return initials;
    }

    public void setInitials(Object initials) {
        this.initials = initials;
    }

    public String getPerson_uuid() {
        return person_uuid;
    }

    public void setPerson_uuid(String person_uuid) {
        this.person_uuid = person_uuid;
    }

    public Object getId_card() {
        return id_card;
    }

    public void setId_card(Object id_card) {
        this.id_card = id_card;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getContact_id() {
        return contact_id;
    }

    public void setContact_id(Object contact_id) {
        this.contact_id = contact_id;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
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

    public Object getIs_main() {
        return is_main;
    }

    /**
     * Accepts any object, including null, and nothing here limits it to a flag value.
     */
    public void setIs_main(Object is_main) {
        this.is_main = is_main;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPost_code_id() {
        return post_code_id;
    }

    public void setPost_code_id(int post_code_id) {
        this.post_code_id = post_code_id;
    }

    public Object getPosition_id() {
        return position_id;
    }

    public void setPosition_id(Object position_id) {
        this.position_id = position_id;
    }

    public Object getReport_staff_post_code() {
        return report_staff_post_code;
    }

    public void setReport_staff_post_code(Object report_staff_post_code) {
        this.report_staff_post_code = report_staff_post_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getPosition_info() {
        return position_info;
    }

    public void setPosition_info(Object position_info) {
        this.position_info = position_info;
    }

    public Object getDepartment_post() {
        return department_post;
    }

    public void setDepartment_post(Object department_post) {
        this.department_post = department_post;
    }

    public int getAccount_uid() {
        return account_uid;
    }

    public void setAccount_uid(int account_uid) {
        this.account_uid = account_uid;
    }
}
