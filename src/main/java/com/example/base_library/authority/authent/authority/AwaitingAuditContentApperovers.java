/*
 * Data class for the approver part of an approval response. It holds a pass flag, an approvers
 * list, a ccStaff list of the same element type, and a map from string keys to lists of
 * ApproverAudits. All fields are bound through setters and left null when absent.
 */
package com.example.base_library.authority.authent.authority;

import com.example.base_library.authority.ApproverAudits;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *审批（审批者）
 */

public class AwaitingAuditContentApperovers implements Serializable {
    private final static long serialVersionUID = 7641071414350627218L;
    /**
     * A boxed Boolean, so it is null when absent, and unboxing it directly would throw
     * NullPointerException.
     */
    private Boolean pass;
    private ArrayList<AwaitingAuditContentApperoversApprovers> approvers;
    private ArrayList<AwaitingAuditContentApperoversApprovers> ccStaff;
    private HashMap<String, ArrayList<ApproverAudits>> staffMap;

    public ArrayList<AwaitingAuditContentApperoversApprovers> getCcStaff() {
        return ccStaff;
    }

    public void setCcStaff(ArrayList<AwaitingAuditContentApperoversApprovers> ccStaff) {
        this.ccStaff = ccStaff;
    }

    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public ArrayList<AwaitingAuditContentApperoversApprovers> getApprovers() {
        return approvers;
    }

    public void setApprovers(ArrayList<AwaitingAuditContentApperoversApprovers> approvers) {
        this.approvers = approvers;
    }

    public HashMap<String, ArrayList<ApproverAudits>> getStaffMap() {
        return staffMap;
    }

    public void setStaffMap(HashMap<String, ArrayList<ApproverAudits>> staffMap) {
        this.staffMap = staffMap;
    }
}
