package com.example.base_library.authority.authent.authority;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One step of a flow instance with the audit records of its approvers. The id keys the
 * approver candidates in the staffMap of the instance's apperovers.
 */
public class AwaitingAuditContentSteps implements Serializable {
    private static final long serialVersionUID = -3510361988644630854L;
    private Integer id;
    private ArrayList<AwaitingAuditContentStepsApproverAuditValues> approverAuditValues;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<AwaitingAuditContentStepsApproverAuditValues> getApproverAuditValues() {
        return approverAuditValues;
    }

    public void setApproverAuditValues(ArrayList<AwaitingAuditContentStepsApproverAuditValues> approverAuditValues) {
        this.approverAuditValues = approverAuditValues;
    }
}
