/*
 * Mutable serializable batch-number record and the type argument that StockNumber passes to
 * Result. It carries the batch code and identifiers, warehouse, company, status and sort values,
 * operator details and a nested ProductInBean. Accessors read and write fields directly with no
 * checks, so every field may be null.
 */
package com.example.data_library.batchNumber;

import java.io.Serializable;

/**
 * 批次号内容
 */
public class StockNumberContent   implements Serializable {
    /**
     * Only the value 1 is documented; this class accepts any Integer, including null, without
     * checking it.
     */
    private Integer status      ; //状态   1正常
    /**
     * Times are Strings here, unlike the Long timestamps in ContractStepsContent, so the two
     * cannot be compared without a conversion.
     */
    private String  create_time ; //创建时间
    private String  update_time ; //更新时间
    private Integer sort        ; //排序
    /**
     * batch_code and batch_uuid are separate fields with no rule tying them together, so setting
     * one leaves the other unchanged.
     */
    private String  batch_code  ; //批次号
    private String  batch_uuid  ; //批次lot
     private String warehouse_uuid; // 仓库uuid
    /**
     * company_name and company_uuid are set independently, and nothing keeps the name in step with
     * the uuid.
     */
    private String  company_name ;
    private String  company_uuid ;
    /**
     * Held by reference: getProduct_in returns this same ProductInBean, so changes made through it
     * also show up in this record.
     */
    private ProductInBean product_in;//批次号内部
    private Integer operation_uid ; //   操作人员id
    private String operation_person_uuid  ;   // 操作人uuid
    private String operation_company_uuid ;   // 操作人所属企业uuid
    private String operation_company_name ;   // 操作人所属企业名称
    private String operation_post_code    ;   // 操作人岗位
    /**
     * Boxed Integer, so reading it into an int before it is set throws NullPointerException.
     */
    private Integer id;    //批次号唯一id

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(Integer operation_uid) {
        this.operation_uid = operation_uid;
    }

    public String getOperation_person_uuid() {
        return operation_person_uuid;
    }

    public void setOperation_person_uuid(String operation_person_uuid) {
        this.operation_person_uuid = operation_person_uuid;
    }

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public String getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(String operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ProductInBean getProduct_in() {
        return product_in;
    }

    /**
     * Stores the passed bean without copying it, so later changes the caller makes to it also
     * alter this record.
     */
    public void setProduct_in(ProductInBean product_in) {
        this.product_in = product_in;
    }
}
