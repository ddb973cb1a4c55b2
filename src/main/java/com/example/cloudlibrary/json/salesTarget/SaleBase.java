/*
 * Shared base of the sale-target records: fourteen fields marked with Gson's @Expose, each with
 * plain accessors, extended by SaleDecomposeMonthInfo. Every field uses a wrapper type, so an
 * absent value stays null rather than becoming 0 or false. Reading such a value into a primitive
 * throws NullPointerException on unboxing.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SaleBase implements Serializable {
    @Expose
    private Integer amount;//额度
    /**
     * Gson names this property after the field, isCompleted, while getCompleted and setCompleted
     * describe a bean property called completed, so the JSON key and the bean name differ.
     */
    @Expose
    private Boolean isCompleted;//是否完成
    @Expose
    private Integer completionRate;//完成率
    /**
     * Both times are Long, with no unit or ordering enforced here; updateTime is never checked
     * against createTime.
     */
    @Expose
    private Long createTime;//创建时间
    @Expose
    private Long updateTime;//更新时间
    @Expose
    private Integer sort;//排序
    @Expose
    private Integer operationUid;//操作人
    @Expose
    private String operationPersonUuid;//操作人uuid
    @Expose
    private String operationCompanyUuid;//操作人公司id
    @Expose
    private String operationCompanyName;//操作人公司名称
    @Expose
    private String operationPostCode;//操作岗位编码
    @Expose
    private Integer status;//状态
    @Expose
    private String saleUnit;//额度单位ID
    @Expose
    private Integer operationDepartmentId;//权限部门id

    public Integer getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Integer operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    /**
     * Getters return the stored wrapper, possibly null; for example, int a = getAmount() throws
     * NullPointerException when amount was never set.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    /**
     * Assigns without this. because the parameter name completed does not shadow the field
     * isCompleted.
     */
    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public Integer getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(Integer completionRate) {
        this.completionRate = completionRate;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Integer operationUid) {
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
