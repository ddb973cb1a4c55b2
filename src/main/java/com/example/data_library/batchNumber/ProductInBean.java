/*
 * Mutable serializable record of one stock-in entry that a StockNumberContent holds in its
 * product_in field. It links stock-in, stock-out, batch, warehouse and company identifiers with
 * the operator who acted. Each getter returns the field as stored and each setter overwrites it
 * with no validation, so any field may be null.
 */
package com.example.data_library.batchNumber;

import java.io.Serializable;

/**
 * 批次号内部
 */
public class ProductInBean implements Serializable {

    /**
     * The out_uuid and in_uuid fields are independent strings, and the bean does not require
     * either of them to be set.
     */
    private String out_uuid      ;//    出库单uuid
    private String company_uuid  ;//    企业uuid
    private String in_uuid       ;//    入库单uuid
    private String batch_uuid    ;//    批次lot
    private String warehouse_uuid;//    仓库uuid
    /**
     * Kept as a plain String; nothing here parses or checks the format, so ordering or comparing
     * times is left to the caller.
     */
    private String create_time   ;//    创建入库单时间
    private String update_time   ;//    更新入库单时间
    /**
     * Boxed Integer, so it stays null until set, and unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer operation_uid ;   //操作人员id
    /**
     * Stored alongside operation_uid rather than in place of it, so the two operator identifiers
     * can disagree if they are set separately.
     */
    private String operation_person_uuid ;// 操作人uuid
    private String operation_company_uuid; //操作人所属企业uuid
    private String operation_company_name;//操作人所属企业名称
    private String operation_post_code   ;//操作人岗位
    /**
     * Boxed, so a bean that was never assigned an id reads back null rather than 0.
     */
    private Integer id;//唯一id

    public String getOut_uuid() {
        return out_uuid;
    }

    public void setOut_uuid(String out_uuid) {
        this.out_uuid = out_uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getIn_uuid() {
        return in_uuid;
    }

    public void setIn_uuid(String in_uuid) {
        this.in_uuid = in_uuid;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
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

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
