package com.example.data_library.flowInstance;

import java.io.Serializable;

/**
 * One flow instance (an audit in progress or done) of the submitted / waiting lists.
 */
public class FlowInstanceContent implements Serializable {
    private String uuid;
    /**
     * Name of the staff member who started it.
     */
    private String name;
    private String title;
    /**
     * Kind of document under audit ("contract", "customer", ...); the lists filter on it.
     */
    private String type;
    /**
     * InAudit, Audited or Reject.
     */
    private String auditStatus;
    /**
     * Milliseconds since the epoch.
     */
    private Long createTime;
    /**
     * Staff uuid of the starter (avatar path).
     */
    private String staff;
    /**
     * Id of the document under audit, e.g. the order.
     */
    private String sourceId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
