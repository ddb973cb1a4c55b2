/*
 * Holds one sales target record as a mutable Serializable bean. It carries who is evaluated (uid,
 * person, post, company, department), the target amount and its progress, the period, and nested
 * lists of view ranges and products. It has no logic beyond plain getters and setters, so every
 * value, including the completion rate and the completed flag, is stored as given and never
 * derived here.
 */
package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * No constructor is declared, so a new instance has every reference field null and operationUid 0
 * until the setters fill them.
 */
public class SalesTargetDetails implements Serializable {

    /**
     * Java serialization checks this value on read; changing it makes streams written with the old
     * value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5735827091538524908L;

    //被评价人的身份UID
    private int operationUid;
    //指标
    private BigDecimal amount;
    //岗位code
    private String operationPostCode;
    //数据视图范围
    private ArrayList<SalesTargetDetailsViewRanges> viewRanges;
    //被评价者的岗位所在公司
    private String operationCompanyUuid;
    //被评价者的岗位所在部门
    private Integer operationDepartmentId;
    //被评价人的账号
    private String operationPersonUuid;
    //更新时间
    private Long updateTime;
    //完成率
    private Double completionRate;
    //排序
    private Integer sort;
    //机构
    private String companyUuid;
    //是否完成
    private Boolean completed;
    //销售单位
    private String saleUnit;

    private String uuid;
    //产品
    private ArrayList<SalesTargetDetailsProducts> products;
    //是否一键开启部门经理权限
    private Boolean openDepartmentManager;

    private String operationCompanyName;

    private Long createTime;

    //目标名称
    private String name;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //状态
    private Integer status;

    /**
     * operationUid is a primitive int, so an unset value reads as 0 rather than null, unlike
     * wrapper-typed numbers such as operationDepartmentId or sort.
     */
    public int getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(int operationUid) {
        this.operationUid = operationUid;
    }

    /**
     * amount is a BigDecimal so the target keeps exact decimal digits; compare values with
     * compareTo, because equals also compares scale, so 10.0 and 10.00 are not equal.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; null
     * when never set.
     */
    public ArrayList<SalesTargetDetailsViewRanges> getViewRanges() {
        return viewRanges;
    }

    /**
     * Keeps the caller's list reference; later changes to that list alter this object's view
     * ranges too.
     */
    public void setViewRanges(ArrayList<SalesTargetDetailsViewRanges> viewRanges) {
        this.viewRanges = viewRanges;
    }

    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    public Integer getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Integer operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    /**
     * updateTime and createTime are Long while startTime and endTime are Strings; nothing here
     * converts between them, so comparing the period with a timestamp needs parsing first.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * completionRate and completed are set independently; setting one does not update the other,
     * so nothing here keeps them consistent.
     */
    public Double getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(Double completionRate) {
        this.completionRate = completionRate;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    /**
     * A Boolean wrapper has three states: true, false, or null when unset; unboxing null in an if
     * condition throws NullPointerException.
     */
    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the stored product list itself, not a copy; null when never set.
     */
    public ArrayList<SalesTargetDetailsProducts> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<SalesTargetDetailsProducts> products) {
        this.products = products;
    }

    public Boolean getOpenDepartmentManager() {
        return openDepartmentManager;
    }

    public void setOpenDepartmentManager(Boolean openDepartmentManager) {
        this.openDepartmentManager = openDepartmentManager;
    }

    public String getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(String operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
