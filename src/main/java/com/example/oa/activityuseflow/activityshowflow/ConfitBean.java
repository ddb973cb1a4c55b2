/*
 * Plain holder for a pass flag and two lists of Approvers, one for cc staff and one for approvers,
 * exposed through getters and setters with no checks.
 */
package com.example.oa.activityuseflow.activityshowflow;

import com.example.data_library.contractSteps.step.Approvers;

import java.util.List;

public class ConfitBean {
    private boolean pass;
    private List<Approvers> ccStaff;
    private List<Approvers> approvers;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public List<Approvers> getCcStaff() {
        return ccStaff;
    }

    public void setCcStaff(List<Approvers> ccStaff) {
        this.ccStaff = ccStaff;
    }

    public List<Approvers> getApprovers() {
        return approvers;
    }

    public void setApprovers(List<Approvers> approvers) {
        this.approvers = approvers;
    }
}
