/*
 * Serializable data holder for one approver's audit record. It exposes plain getter and setter
 * pairs over strings for staff, company and post identifiers, status text and remarks, boxed Long
 * timestamps, boxed Integer ids, and a reference to another record of the same type in
 * relevantAudit. No method checks or converts a value, so whatever a caller or deserializer sets
 * is returned unchanged, including null.
 */
package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

public class AwaitingAuditContentStepsApproverAuditValues implements Serializable
{
    /**
     * A fixed explicit value lets Java serialization keep reading streams written earlier, as long
     * as field changes stay compatible. Without it, the JVM derives an ID from the class shape,
     * and any edit would make older streams unreadable.
     */
    private static final  long serialVersionUID = -8658862301410753370L;
    private String staffUuid;
    private String postCode;
    private String companyUuid;
    private String operationCompanyName;
    private String operationPostCode;
    private String operationPersonUuid;
    private String operationCompanyUuid;
    private String remarks;
    private String auditStatus;
    private String status;
    private String name;
    private String subName;
    /**
     * Boxed Long rather than long, so an absent timestamp stays null, and unboxing it into a long
     * throws NullPointerException.
     */
    private Long createTime;
    private Long updateTime;
    /**
     * Every numeric field here is a boxed Integer that starts as null, not 0. Compare values with
     * equals, because == on Integer values outside the small cached range compares references.
     */
    private Integer id;
    private Integer sort;
    private Integer uid;
    private Integer rejectStepIndex;
    private Integer operationUid;
    /**
     * Points to another instance of this same class, so records can form a chain. Java
     * serialization writes the whole referenced graph and handles a repeated reference, including
     * a cycle, by back-reference.
     */
    private AwaitingAuditContentStepsApproverAuditValues relevantAudit;

    /**
     * Auto-boxes the static long constant into a Long on each call, reading only the class
     * constant and no per-instance state.
     */
    public static Long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Integer operationUid) {
        this.operationUid = operationUid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public Integer getRejectStepIndex() {
        return rejectStepIndex;
    }

    public void setRejectStepIndex(Integer rejectStepIndex) {
        this.rejectStepIndex = rejectStepIndex;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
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

    public AwaitingAuditContentStepsApproverAuditValues getRelevantAudit() {
        return relevantAudit;
    }

    /**
     * Stores the reference as given, so later changes to the passed object are visible through
     * getRelevantAudit.
     */
    public void setRelevantAudit(AwaitingAuditContentStepsApproverAuditValues relevantAudit) {
        this.relevantAudit = relevantAudit;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
