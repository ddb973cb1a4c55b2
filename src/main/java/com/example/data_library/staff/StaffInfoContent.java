/*
 * Carries one staff member's record as plain fields with getters and setters: identifiers, codes,
 * timestamps and personal details, plus nested company, report-to, post and department objects and
 * lists of parent department ids and offices. Nothing is checked or computed. Each setter stores
 * the reference it gets, and each getter hands back that same reference, so a caller can change a
 * returned list in place. Field names keep their underscores, so anything that binds by name must
 * use those exact spellings.
 */
package com.example.data_library.staff;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable only works for a whole record if the nested info objects and office entries are
 * serializable too; Java serialization fails on the first non-serializable field value it meets.
 */
public class StaffInfoContent implements Serializable {
    private StaffInfoContentCompanyInfo company_info;
    private StaffInfoContentReportStaffInfo report_staff_info;
    private StaffInfoContentPostInfo post_info;
    private StaffInfoContentDepartmentInfo department_info;
    /**
     * Holds department ids as boxed Integers, so entries may be null, and the list itself stays
     * null until set.
     */
    private ArrayList<Integer> parent_department;
    private ArrayList<StaffInfoContentOffice> office;
    private Integer id;
    private String staff_uuid;
    private String person_uuid;
    private String company_uuid;
    private Integer department_id;
    private Integer post_id;
    /**
     * Typed Object, so it can hold a number, a string or a nested structure; check the runtime
     * type before casting.
     */
    private Object position_id;
    private String post_code_id;
    private String post_code;
    private String report_staff_post_code;
    /**
     * Kept as text, so ordering by sort compares characters: "10" comes before "9".
     */
    private String sort;
    /**
     * Timestamps are plain strings; no parsing or format check happens here.
     */
    private String create_time;
    private String update_time;
    /**
     * status is a String here but an Integer in CompanyInvited, so values need converting when
     * moved between them.
     */
    private String status;
    /**
     * Also an untyped Object, as are contact_id and position_info; each needs a type check before
     * use.
     */
    private Object is_main;
    /**
     * uid is likewise a String here and an Integer in CompanyInvited.
     */
    private String uid;
    private String name;
    private String phone;
    private String id_card;
    private String initials;
    private Object contact_id;
    /**
     * Boxed and nullable; unboxing it into an int while unset throws NullPointerException.
     */
    private Integer is_manager;
    private Object position_info;

    public StaffInfoContentCompanyInfo getCompany_info() {
        return company_info;
    }

    public void setCompany_info(StaffInfoContentCompanyInfo company_info) {
        this.company_info = company_info;
    }

    public StaffInfoContentReportStaffInfo getReport_staff_info() {
        return report_staff_info;
    }

    public void setReport_staff_info(StaffInfoContentReportStaffInfo report_staff_info) {
        this.report_staff_info = report_staff_info;
    }

    public StaffInfoContentPostInfo getPost_info() {
        return post_info;
    }

    public void setPost_info(StaffInfoContentPostInfo post_info) {
        this.post_info = post_info;
    }

    public StaffInfoContentDepartmentInfo getDepartment_info() {
        return department_info;
    }

    public void setDepartment_info(StaffInfoContentDepartmentInfo department_info) {
        this.department_info = department_info;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<Integer> getParent_department() {
        return parent_department;
    }

    public void setParent_department(ArrayList<Integer> parent_department) {
        this.parent_department = parent_department;
    }

    public ArrayList<StaffInfoContentOffice> getOffice() {
        return office;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setOffice(ArrayList<StaffInfoContentOffice> office) {
        this.office = office;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public String getPerson_uuid() {
        return person_uuid;
    }

    public void setPerson_uuid(String person_uuid) {
        this.person_uuid = person_uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public Integer getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(Integer department_id) {
        this.department_id = department_id;
    }

    public Integer getPost_id() {
        return post_id;
    }

    public void setPost_id(Integer post_id) {
        this.post_id = post_id;
    }

    public Object getPosition_id() {
        return position_id;
    }

    public void setPosition_id(Object position_id) {
        this.position_id = position_id;
    }

    public String getPost_code_id() {
        return post_code_id;
    }

    public void setPost_code_id(String post_code_id) {
        this.post_code_id = post_code_id;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getReport_staff_post_code() {
        return report_staff_post_code;
    }

    public void setReport_staff_post_code(String report_staff_post_code) {
        this.report_staff_post_code = report_staff_post_code;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getIs_main() {
        return is_main;
    }

    public void setIs_main(Object is_main) {
        this.is_main = is_main;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Object getContact_id() {
        return contact_id;
    }

    public void setContact_id(Object contact_id) {
        this.contact_id = contact_id;
    }

    public Integer getIs_manager() {
        return is_manager;
    }

    /**
     * Accepts null, which leaves is_manager unset again.
     */
    public void setIs_manager(Integer is_manager) {
        this.is_manager = is_manager;
    }

    public Object getPosition_info() {
        return position_info;
    }

    /**
     * Like the other setters, it accepts null and any object type.
     */
    public void setPosition_info(Object position_info) {
        this.position_info = position_info;
    }
}
