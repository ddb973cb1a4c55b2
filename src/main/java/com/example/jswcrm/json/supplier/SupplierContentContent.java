/*
 * Holds one supplier record: identity and audit fields, ownership and operating-unit fields,
 * counters, and a list of SupplierContentContentProduct rows. Getters return fields as stored,
 * except getContract_count, which maps a null count to zero. Setters store values without checks.
 */
package com.example.jswcrm.json.supplier;

import java.io.Serializable;
import java.util.ArrayList;

public class SupplierContentContent implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized objects readable across compatible changes such
     * as adding a field; changing this number makes every earlier serialized object fail to load.
     */
    private static final long serialVersionUID = -1369163112899826184L;
    /**
     * Wrapper types throughout mean each numeric field can be null; unboxing a null Long or
     * Integer, as in int s = getStar(), throws NullPointerException.
     */
    private Long created_uid;
    /**
     * Dates here are plain Strings; nothing parses or checks them.
     */
    private String created_date;
    private Long last_modified_uid;
    private String last_modified_date;
    /**
     * custom_uuid, staffuuid, companyuuid and personuuid are separate Strings as far as this class
     * goes; no check ties them together.
     */
    private String custom_uuid;
    private String name;
    private String staffuuid;
    private String companyuuid;
    /**
     * star and level are Integers with no range check; any int or null is stored.
     */
    private Integer star;
    private String parent_customer_uuid;
    private Long contract_count;
    private String sources;
    private String source_name;
    private String logo;
    private String initials;
    private String company_name;
    private String company_key_no;
    /**
     * auth_status has no allowed values listed here; compare it with equals, since == on boxed
     * Integers compares references outside the cached range of -128 to 127.
     */
    private Integer auth_status;
    /**
     * charge_uid, operation_company_uuid and operation_department_id are typed Object, so they
     * accept any value; check the runtime type before casting.
     */
    private Object charge_uid;
    private String charge_post_code;
    private String operation_company_name;
    private Object operation_company_uuid;
    private String operation_post_code;
    private Object operation_department_id;
    private String operation_department_name;
    private String personuuid;
    private String operation_name;
    private Integer level;
    private Long status;
    /**
     * getProduct returns this same list instance, so edits by callers change this record; it is
     * null until set.
     */
    private ArrayList<SupplierContentContentProduct> product;

    public String getCustom_uuid() {
        return custom_uuid;
    }

    public void setCustom_uuid(String custom_uuid) {
        this.custom_uuid = custom_uuid;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public String getOperation_department_name() {
        return operation_department_name;
    }

    public void setOperation_department_name(String operation_department_name) {
        this.operation_department_name = operation_department_name;
    }

    public Object getCharge_uid() {
        return charge_uid;
    }

    public void setCharge_uid(Object charge_uid) {
        this.charge_uid = charge_uid;
    }

    public String getPersonuuid() {
        return personuuid;
    }

    public void setPersonuuid(String personuuid) {
        this.personuuid = personuuid;
    }

    public Object getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(Object operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public String getSourceuuid() {
        return sourceuuid;
    }

    public void setSourceuuid(String sourceuuid) {
        this.sourceuuid = sourceuuid;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of order, so moving it changes
     * nothing.
     */
    private String sourceuuid;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(Integer auth_status) {
        this.auth_status = auth_status;
    }


    public String getCompany_key_no() {
        return company_key_no;
    }

    public void setCompany_key_no(String company_key_no) {
        this.company_key_no = company_key_no;
    }

    public String getParent_customer_uuid() {
        return parent_customer_uuid;
    }

    public void setParent_customer_uuid(String parent_customer_uuid) {
        this.parent_customer_uuid = parent_customer_uuid;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getCharge_post_code() {
        return charge_post_code;
    }

    public void setCharge_post_code(String charge_post_code) {
        this.charge_post_code = charge_post_code;
    }

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public ArrayList<SupplierContentContentProduct> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<SupplierContentContentProduct> product) {
        this.product = product;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Long getCreated_uid() {
        return created_uid;
    }

    public void setCreated_uid(Long created_uid) {
        this.created_uid = created_uid;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public Object getOperation_department_id() {
        return operation_department_id;
    }

    public void setOperation_department_id(Object operation_department_id) {
        this.operation_department_id = operation_department_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyuuid() {
        return companyuuid;
    }

    public void setCompanyuuid(String companyuuid) {
        this.companyuuid = companyuuid;
    }

    public Long getLast_modified_uid() {
        return last_modified_uid;
    }

    public void setLast_modified_uid(Long last_modified_uid) {
        this.last_modified_uid = last_modified_uid;
    }

    /**
     * The conditional mixes an int literal with a Long, so Java unboxes to long and reboxes: a
     * null count returns 0L and a stored 5L returns 5L. The getter never returns null, but the
     * field itself stays null after setContract_count(null).
     */
    public Long getContract_count() {
        return contract_count == null ? 0 : contract_count;
    }

    /**
     * Accepts null; the stored value stays null and is reported as zero only when read through the
     * getter.
     */
    public void setContract_count(Long contract_count) {
        this.contract_count = contract_count;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getStaffuuid() {
        return staffuuid;
    }

    public void setStaffuuid(String staffuuid) {
        this.staffuuid = staffuuid;
    }

    /**
     * status is a Long like contract_count but has no null default, so this can return null.
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
