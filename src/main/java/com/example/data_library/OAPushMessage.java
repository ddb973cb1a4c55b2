package com.example.data_library;

import java.io.Serializable;

/**
 * Extra of an OA push message (type 1001): the flow instance it is about and what happened to it.
 */
public class OAPushMessage implements Serializable {
    /**
     * Link of the flow instance, ending in "=<flow instance uuid>".
     */
    private String url;
    /**
     * PROCESS_AUDIT, PROCESS_OF_CC or PROCESS_TO_REJECT.
     */
    private String auditStatus;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
