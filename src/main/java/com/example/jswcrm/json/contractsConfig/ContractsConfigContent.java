package com.example.jswcrm.json.contractsConfig;

import com.example.base_library.authority.ApproverAudits;
import com.example.data_library.contractSteps.step.Approvers;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * The approval steps, the CC staff and the staff of each step.
 */
public class ContractsConfigContent implements Serializable {
    private static final long serialVersionUID = 1649830674165173467L;
    @Expose
    private ArrayList<Approvers> approvers;
    @Expose
    private ArrayList<Approvers> ccStaff;
    @Expose
    private Map<String, ArrayList<ApproverAudits>> staffMap;

    public ArrayList<Approvers> getApprovers() {
        return approvers;
    }

    public void setApprovers(ArrayList<Approvers> approvers) {
        this.approvers = approvers;
    }

    public ArrayList<Approvers> getCcStaff() {
        return ccStaff;
    }

    public void setCcStaff(ArrayList<Approvers> ccStaff) {
        this.ccStaff = ccStaff;
    }

    public Map<String, ArrayList<ApproverAudits>> getStaffMap() {
        return staffMap;
    }

    public void setStaffMap(Map<String, ArrayList<ApproverAudits>> staffMap) {
        this.staffMap = staffMap;
    }
}
