/*
 * Holds a year, month, amount and unit together with operation-side identifiers and the owner's
 * company, post, name and department, all as mutable fields behind pass-through getters and
 * setters. Its field names are camelCase, unlike the snake_case classes beside it, and its times
 * are longs rather than strings. It declares no serialVersionUID, so Java serialization computes
 * one from the class structure, and any change to its fields or non-private methods makes earlier
 * serialized copies unreadable.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class SalesTargetPersonContent implements Serializable {

    private int year;
    /**
     * month is a bare int with no range check, and nothing here limits it to 1 through 12 or ties
     * it to year.
     */
    private int month;
    private String saleUnit;
    /**
     * amount is a double, so a decimal such as 0.1 is stored as the nearest binary fraction and
     * repeated sums can drift slightly. saleUnit is a separate string and is never applied to
     * amount here.
     */
    private double amount;
    /**
     * completionRate, departmentSale and completed are Object, so their runtime type is unknown
     * here and must be checked before casting.
     */
    private Object completionRate;
    /**
     * createTime and updateTime are longs that read 0 until set, and this class fixes no unit for
     * them.
     */
    private long createTime;
    private long updateTime;
    private int sort;
    private int operationUid;
    private String operationPersonUuid;
    private String operationCompanyUuid;
    private String operationCompanyName;
    private String operationPostCode;
    private int operationDepartmentId;
    private int status;
    private int id;
    /**
     * sale is the only field with a named class type. It stays null until setSale is called.
     */
    private SaleBean sale;
    private Object departmentSale;
    private String companyUuid;
    private String postCode;
    private String name;
    private String staffUuid;
    private String departmentName;
    private Object completed;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Object getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(Object completionRate) {
        this.completionRate = completionRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(int operationUid) {
        this.operationUid = operationUid;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    public String getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(String operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public int getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(int operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SaleBean getSale() {
        return sale;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that object show
     * through getSale.
     */
    public void setSale(SaleBean sale) {
        this.sale = sale;
    }

    public Object getDepartmentSale() {
        return departmentSale;
    }

    public void setDepartmentSale(Object departmentSale) {
        this.departmentSale = departmentSale;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Object getCompleted() {
        return completed;
    }

    public void setCompleted(Object completed) {
        this.completed = completed;
    }
}
