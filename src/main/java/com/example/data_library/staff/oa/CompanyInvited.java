/*
 * Holds one staff record together with its company, department and post info beans and a list of
 * invitation entries, as plain fields with accessors. Nothing is checked or derived. Setters keep
 * the exact reference or boxed value passed in, and getters return it, so list contents can be
 * changed through a returned reference. It mirrors the scalar fields of StaffInfoContent but types
 * status and uid as Integer rather than String.
 */
package com.example.data_library.staff.oa;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holds for a whole object only if the bean types and list entries it refers to are
 * serializable too.
 */
public class CompanyInvited implements Serializable {

    private Integer id;
    private String staff_uuid;
    private String person_uuid;
    private String company_uuid;
    private Integer department_id;
    private Integer post_id;
    /**
     * Object-typed fields (position_id, is_main, contact_id) can carry any value; test the runtime
     * type before casting.
     */
    private Object position_id;
    private String post_code_id;
    private String post_code;
    private String report_staff_post_code;
    /**
     * sort is text, so "10" orders before "2" under String comparison.
     */
    private String sort;
    /**
     * Times are raw strings, with no format enforced.
     */
    private String create_time;
    private String update_time;
    /**
     * Boxed and nullable; unboxing an unset status to int throws NullPointerException.
     */
    private Integer status;
    private Object is_main;
    /**
     * uid is an Integer here, while StaffInfoContent stores it as a String; convert when moving
     * values between them.
     */
    private Integer uid;
    private String name;
    private String phone;
    private String id_card;
    private String initials;
    private Object contact_id;
    private CompanyInfoBean company_info;
    private DepartmentInfoBean department_info;
    private PostInfoBean post_info;
    /**
     * Null until set; an empty list and null are separate states that the accessors do not merge.
     */
    private List<InvitedInfoBean> invited_info;

    /**
     * Both department_info and department_id are kept, and setting one does not update the other.
     */
    public DepartmentInfoBean getDepartment_info() {
        return department_info;
    }

    public void setDepartment_info(DepartmentInfoBean department_info) {
        this.department_info = department_info;
    }

    public PostInfoBean getPost_info() {
        return post_info;
    }

    public void setPost_info(PostInfoBean post_info) {
        this.post_info = post_info;
    }

    public CompanyInfoBean getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyInfoBean company_info) {
        this.company_info = company_info;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this object.
     */
    public List<InvitedInfoBean> getInvited_info() {
        return invited_info;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setInvited_info(List<InvitedInfoBean> invited_info) {
        this.invited_info = invited_info;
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

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null, so status can be cleared.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getIs_main() {
        return is_main;
    }

    public void setIs_main(Object is_main) {
        this.is_main = is_main;
    }

    public Integer getUid() {
        return uid;
    }

    /**
     * Accepts null as well as any int value.
     */
    public void setUid(Integer uid) {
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

    /**
     * Accepts any object, including null.
     */
    public void setContact_id(Object contact_id) {
        this.contact_id = contact_id;
    }
}
