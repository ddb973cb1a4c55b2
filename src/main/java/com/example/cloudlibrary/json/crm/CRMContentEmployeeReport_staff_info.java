/*
 * Holds one record of ids, codes, names and timestamps as plain mutable state, and each getter and
 * setter passes its value through unchanged with no checks or conversion. Int fields read as 0
 * until set, so an unset value and a real 0 look the same. String and Object fields read as null
 * until set. Being Serializable, an instance can be written out and restored with Java
 * serialization, which copies all of its instance fields.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentEmployeeReport_staff_info implements Serializable {

    private String company_uuid;
    /**
     * Typed as Object, so any value or null can be stored here. Readers must check its runtime
     * type with instanceof before casting, because a wrong cast fails with ClassCastException.
     */
    private Object position_info;
    private String create_time;
    /**
     * A plain int cannot hold null and defaults to 0, as do the other int fields such as post_id,
     * id and status.
     */
    private int department_id;
    private String initials;
    private String person_uuid;
    private String id_card;
    private int sort;
    private int contact_id;
    /**
     * Object, like position_info, so it needs the same runtime type check before use.
     */
    private Object department_post;
    /**
     * create_time and update_time are kept as raw strings and never parsed into dates. Comparing
     * them here is plain string comparison unless the caller parses them first.
     */
    private String update_time;
    private int post_id;
    private String phone;
    private String staff_uuid;
    private String post_code;
    /**
     * is_main is an int here, but DepartmentPost keeps a field of the same name as Object, so
     * values cannot be copied between the two classes without conversion.
     */
    private int is_main;
    private String name;
    private int id;
    private int post_code_id;
    private int account_uid;
    /**
     * position_id is a String in this class but an int in DepartmentPost.
     */
    private String position_id;
    private String report_staff_post_code;
    private int status;

    /**
     * Java serialization rejects stored instances whose identifier differs from this one. Changing
     * it makes earlier serialized copies unreadable, while keeping it fixed lets compatible field
     * changes still load.
     */
    private static final long serialVersionUID = 4542570700607955538L;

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

    public int getContact_id() {
        return contact_id;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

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

    public int getAccount_uid() {
        return account_uid;
    }

    public void setAccount_uid(int account_uid) {
        this.account_uid = account_uid;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
