/*
 * Holds company details for an employee as a flat set of fields whose names keep their underscores
 * in both fields and accessors. Each accessor stores or returns the value unchanged. There are
 * eleven fields: three ids, two status codes, a sort value, the name and uuid, and three untyped
 * values for category title and times.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentEmployeeCompany_info implements Serializable {

    /**
     * This holder has no nested types, so among its fields only the three Object ones can hold a
     * value that is not Serializable.
     */
    private static final long serialVersionUID = -7581650463372471170L;

    private int auth_status;
    private Object cate_title;
    private int company_cate_id;
    private String company_name;
    private String company_uuid;
    /**
     * Kept as Object like edit_time, so callers must check the runtime type before casting. A
     * wrong cast throws ClassCastException.
     */
    private Object create_time;
    private Object edit_time;
    private int id;
    private int sort;
    private int source_id;
    private int status;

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

    public Object getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(Object edit_time) {
        this.edit_time = edit_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public Object getCate_title() {
        return cate_title;
    }

    public void setCate_title(Object cate_title) {
        this.cate_title = cate_title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCompany_cate_id() {
        return company_cate_id;
    }

    public void setCompany_cate_id(int company_cate_id) {
        this.company_cate_id = company_cate_id;
    }


}
