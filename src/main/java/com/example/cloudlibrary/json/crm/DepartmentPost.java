/*
 * Holds one record of ids, names, codes and timestamps as mutable state, with a getter and setter
 * for each field that pass values through unchanged and unvalidated. It carries department_name
 * and post_name alongside department_id and post_id. It declares no serialVersionUID, so Java
 * serialization computes one from the class structure, and any change to its fields or non-private
 * methods makes earlier serialized copies unreadable.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class DepartmentPost implements Serializable {

    private int id;
    private String staff_uuid;
    private String name;
    private String phone;
    private String person_uuid;
    private String company_uuid;
    private String id_card;
    private String initials;
    /**
     * account_uid is a String here but an int in CRMContentEmployeeReport_staff_info and
     * SubordinateContent.
     */
    private String account_uid;
    /**
     * Typed as Object, so it may hold null or any value type and must be checked with instanceof
     * before casting. The same applies to is_main.
     */
    private Object contact_id;
    /**
     * department_id and post_id are ints defaulting to 0, so a 0 here also stands for a value that
     * was never set.
     */
    private int department_id;
    private String department_name;
    private int post_id;
    private String post_name;
    /**
     * position_id is an int here, while CRMContentEmployeeReport_staff_info stores a field of the
     * same name as a String.
     */
    private int position_id;
    private String post_code;
    private int post_code_id;
    private String report_staff_post_code;
    private Object is_main;
    /**
     * Both timestamps stay as raw strings with no parsing, unlike the long times in
     * SalesTargetPersonContent.
     */
    private String update_time;
    private String create_time;
    private int sort;
    private int status;
    /**
     * uid has no counterpart in the other staff classes shown. Like the other int fields, it reads
     * 0 until set.
     */
    private int uid;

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

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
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

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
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

    public String getAccount_uid() {
        return account_uid;
    }

    public void setAccount_uid(String account_uid) {
        this.account_uid = account_uid;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public String getReport_staff_post_code() {
        return report_staff_post_code;
    }

    public void setReport_staff_post_code(String report_staff_post_code) {
        this.report_staff_post_code = report_staff_post_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
