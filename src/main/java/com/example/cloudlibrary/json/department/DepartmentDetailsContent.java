/*
 * Holds one department's record as plain mutable properties with matching get/set pairs and no
 * logic beyond storage. Every field starts at Java's default (null for String, 0 for int) until a
 * setter or a field-based mapper fills it, so an absent value cannot be told apart from an
 * explicit 0. Field and accessor names keep their snake_case form (company_uuid, getCompany_uuid),
 * so anything that binds by property or field name sees these exact names. It is the payload type
 * of DepartmentDetails.
 */
package com.example.cloudlibrary.json.department;

import java.io.Serializable;

public class DepartmentDetailsContent implements Serializable {
    /**
     * Pins the serialized form's version so instances written by Java serialization still read
     * back after harmless edits to the class; changing this number makes older serialized copies
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6291809448033976849L;

    /**
     * 公司uuid
     */
    private String company_uuid;

    /**
     * 主负责人
     */
    private String charge;

    /**
     * 观察员名号
     */
    private String observer_name;

    /**
     * 创建时间
     */
    private String create_time;

    /**
     * 最后更新时间
     */
    private String edit_time;


    /**
     * 观察员uid
     */
    private int observer_uid;

    /**
     * 描述
     */
    private String introduce;

    /**
     * 观察员id
     */
    private String observer_id;

    /**
     * 缩写
     */
    private String initials;

    /**
     * 父类id 如果为0就是顶级
     */
    private int pid;

    /**
     * 排序
     */
    private int sort;

    /**
     * 子负责人手机
     */
    private String observer_phone;

    /**
     * 主负责人手机
     */
    private String charge_phone;

    /**
     * 主负责人id
     */
    private int charge_uid;

    /**
     * 子负责人id
     */
    private String observer_person_uuid;

    /**
     * 子负责人缩写
     */
    private String observer_initials;

    /**
     * 创建人
     */
    private int uid;

    /**
     * 主负责人名字
     */
    private String charge_name;

    /**
     * 部门名称
     */
    private String name;

    /**
     * Plain String with no default and no checks, stored and returned as is.
     */
    private String id_source;
    /**
     * 主负责人id
     */
    private String charge_person_uuid;

    /**
     * 状态
     */
    private int status;

    /**
     * 部门ID
     */
    private int id;

    /**
     * 缩写
     */
    private String charge_initials;


    /**
     * All accessors below only read or replace one field; they do no copying, trimming or
     * validation, and getters can return null for String fields that were never set.
     */
    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getObserver_name() {
        return observer_name;
    }

    public void setObserver_name(String observer_name) {
        this.observer_name = observer_name;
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

    public int getObserver_uid() {
        return observer_uid;
    }

    public void setObserver_uid(int observer_uid) {
        this.observer_uid = observer_uid;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getObserver_id() {
        return observer_id;
    }

    public void setObserver_id(String observer_id) {
        this.observer_id = observer_id;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * Returns 0 for both an explicit top-level value and a never-set field.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getObserver_phone() {
        return observer_phone;
    }

    public void setObserver_phone(String observer_phone) {
        this.observer_phone = observer_phone;
    }

    public String getCharge_phone() {
        return charge_phone;
    }

    public void setCharge_phone(String charge_phone) {
        this.charge_phone = charge_phone;
    }

    public int getCharge_uid() {
        return charge_uid;
    }

    public void setCharge_uid(int charge_uid) {
        this.charge_uid = charge_uid;
    }

    public String getObserver_person_uuid() {
        return observer_person_uuid;
    }

    public void setObserver_person_uuid(String observer_person_uuid) {
        this.observer_person_uuid = observer_person_uuid;
    }

    public String getObserver_initials() {
        return observer_initials;
    }

    public void setObserver_initials(String observer_initials) {
        this.observer_initials = observer_initials;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCharge_name() {
        return charge_name;
    }

    public void setCharge_name(String charge_name) {
        this.charge_name = charge_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_source() {
        return id_source;
    }

    public void setId_source(String id_source) {
        this.id_source = id_source;
    }

    public String getCharge_person_uuid() {
        return charge_person_uuid;
    }

    public void setCharge_person_uuid(String charge_person_uuid) {
        this.charge_person_uuid = charge_person_uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharge_initials() {
        return charge_initials;
    }

    public void setCharge_initials(String charge_initials) {
        this.charge_initials = charge_initials;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
