package com.example.base_library.authority.authent.authority;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Flow instance under audit: what is audited (type "contract", "order", "customer" with its
 * sourceId), who submitted it (staff uuid, name), when (createTime in epoch milliseconds), its
 * audit status ("InAudit", "Audited", "Reject"), its steps and the approver configuration.
 */
public class AwaitingAuditContent implements Serializable {
    private static final long serialVersionUID = 2064104481607951221L;
    private Integer sourceId;
    private String flowId;
    private Integer formId;
    private String title;
    private String name;
    private String staff;
    private String type;
    private String auditStatus;
    private Long createTime;
    private ArrayList<AwaitingAuditContentSteps> steps;
    private AwaitingAuditContentApperovers apperovers;

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public Integer getFormId() {
        return formId;
    }

    public void setFormId(Integer formId) {
        this.formId = formId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public ArrayList<AwaitingAuditContentSteps> getSteps() {
        return steps;
    }

    public void setSteps(ArrayList<AwaitingAuditContentSteps> steps) {
        this.steps = steps;
    }

    public AwaitingAuditContentApperovers getApperovers() {
        return apperovers;
    }

    public void setApperovers(AwaitingAuditContentApperovers apperovers) {
        this.apperovers = apperovers;
    }
}
