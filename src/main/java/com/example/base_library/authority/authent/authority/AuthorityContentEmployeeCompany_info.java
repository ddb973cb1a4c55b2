/*
 * Data class for the company summary nested in an employee record, bound from JSON through its
 * setters. AuthorityBean takes company_name from here only when AuthorityContent has no company of
 * its own. Every field is boxed or a reference with no initializer, so an absent key reads as
 * null.
 */
package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

public class AuthorityContentEmployeeCompany_info implements Serializable {
    private final static long serialVersionUID = -101875087894412454L;
    /**
     * AuthorityBean does not read this field; it takes the employee-level company_uuid instead,
     * and nothing here keeps the two in step.
     */
    private String company_uuid;
    /**
     * Both times are strings, sampled as empty and never parsed here; an empty value differs from
     * the null of an absent key.
     */
    private String create_time;//": "",
    private String edit_time;//": "",
    /**
     * AuthorityBean.getCompany_name returns this as is, so that method can return null when this
     * field is null.
     */
    private String company_name;
    private Integer id;//": 2,
    private Integer auth_status;//": 1,
    private Integer sort;//": 1,
    private Integer source_id;//": 0,
    /**
     * Declared as Object though sampled as an empty string, so check its type before casting to
     * String.
     */
    private Object cate_title;//": "",
    private Integer status;//": 0,
    private Integer company_cate_id;//": 0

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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(Integer auth_status) {
        this.auth_status = auth_status;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSource_id() {
        return source_id;
    }

    public void setSource_id(Integer source_id) {
        this.source_id = source_id;
    }

    public Object getCate_title() {
        return cate_title;
    }

    public void setCate_title(Object cate_title) {
        this.cate_title = cate_title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCompany_cate_id() {
        return company_cate_id;
    }

    public void setCompany_cate_id(Integer company_cate_id) {
        this.company_cate_id = company_cate_id;
    }
}
