/*
 * Data class for the employee record inside AuthorityContent, bound from JSON through setters
 * whose property names are in snake_case. AuthorityBean reads company_uuid and company_info as the
 * fallback company source, and staff_uuid as the staff identifier. Department, company, post and
 * office details use their own nested data classes. Several keys are declared as Object, so the
 * stored value's type depends on the parser.
 */
package com.example.base_library.authority.authent.authority;

import java.io.Serializable;
import java.util.ArrayList;

public class AuthorityContentEmployee implements Serializable {
    private final static long serialVersionUID = -5513433231086447391L;
    /**
     * AuthorityBean.getCompany_uuid reads this only when the content has no company, and returns a
     * null here unchanged.
     */
    private String company_uuid;
    /**
     * Typed as Object though sampled as an empty array, so check its runtime type before
     * iterating.
     */
    private Object report_staff_info;//": [],
    private AuthorityContentEmployeeDepartment_info department_info;//": {
    private String person_uuid;
    private String id_card;//": "",
    /**
     * AuthorityBean.getCompany_name needs this for the employee fallback; when it is null, that
     * method keeps its empty default.
     */
    private AuthorityContentEmployeeCompany_info company_info;
    /**
     * Null when the key is absent and empty in the sample, so check both before reading entries.
     */
    private ArrayList<AuthorityContentEmployeeOffice> office;//": [],
    private Object contact_id;//": 0,
    /**
     * The sample comments give uid and id the same value, but they are separate fields and nothing
     * here links them.
     */
    private Integer uid;//": 35,
    /**
     * create_time and update_time stay raw strings, and no date parsing happens in this class.
     */
    private String update_time;
    private Integer id;//": 35,
    /**
     * In the sample, post_code holds the same digits as text; nothing keeps the two fields in
     * step.
     */
    private Integer post_code_id;//": 10111,
    private String create_time;
    private Integer department_id;//": 1880,
    private String initials;
    private Integer sort;//": 999,
    private AuthorityContentEmployeePost_info post_info;//": {
    private Integer post_id;//": 10091,
    private String phone;
    private String staff_uuid;
    private String post_code;//": "10111",
    /**
     * A boxed Integer sampled as 0, like is_manager and status. Compare it with equals after a
     * null check, since == on boxed values compares references outside the small cached range.
     */
    private Integer is_main;//": 0,
    private String name;
    private Object report_staff_uuid;//": [],
    /**
     * Declared as Object with a numeric sample, so read it through Number rather than casting to a
     * fixed boxed class.
     */
    private Object position_id;//": 0,
    private Integer status;//": 0,
    private Integer is_manager;//": 0,
    private ArrayList<Integer> parent_department;//": [1111,1880]

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public Object getReport_staff_info() {
        return report_staff_info;
    }

    public void setReport_staff_info(Object report_staff_info) {
        this.report_staff_info = report_staff_info;
    }

    public AuthorityContentEmployeeDepartment_info getDepartment_info() {
        return department_info;
    }

    public void setDepartment_info(AuthorityContentEmployeeDepartment_info department_info) {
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

    public AuthorityContentEmployeeCompany_info getCompany_info() {
        return company_info;
    }

    public void setCompany_info(AuthorityContentEmployeeCompany_info company_info) {
        this.company_info = company_info;
    }

    public ArrayList<AuthorityContentEmployeeOffice> getOffice() {
        return office;
    }

    public void setOffice(ArrayList<AuthorityContentEmployeeOffice> office) {
        this.office = office;
    }

    public Object getContact_id() {
        return contact_id;
    }

    public void setContact_id(Object contact_id) {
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

    public AuthorityContentEmployeePost_info getPost_info() {
        return post_info;
    }

    public void setPost_info(AuthorityContentEmployeePost_info post_info) {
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
        // Maps a stored null to an empty string, so AuthorityBean.getCompany_staff_uuid never sees
        // null, though the field itself may still be null.
        return staff_uuid == null ? "" : staff_uuid;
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

    public Object getReport_staff_uuid() {
        return report_staff_uuid;
    }

    public void setReport_staff_uuid(Object report_staff_uuid) {
        this.report_staff_uuid = report_staff_uuid;
    }

    public Object getPosition_id() {
        return position_id;
    }

    public void setPosition_id(Object position_id) {
        this.position_id = position_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(Integer is_manager) {
        this.is_manager = is_manager;
    }

    public ArrayList<Integer> getParent_department() {
        return parent_department;
    }

    public void setParent_department(ArrayList<Integer> parent_department) {
        this.parent_department = parent_department;
    }
}
