/*
 * Serializable holder for an audit string plus three lists: StaffSubmit entries in staffSubmits
 * and copyTo, and PostContent entries in stationBeens.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.post.PostContent;

import java.io.Serializable;
import java.util.ArrayList;

public class TypeAddAuditBean implements Serializable {
    public String auditS;
    public ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();
    public ArrayList<PostContent> stationBeens = new ArrayList<>();
    public ArrayList<StaffSubmit> copyTo = new ArrayList<>();

    /**
     * Stores the passed lists themselves, replacing the empty defaults: a null argument leaves
     * that field null, and the caller's list is shared, not copied.
     */
    public TypeAddAuditBean(String auditS, ArrayList<StaffSubmit> staffSubmits, ArrayList<PostContent> stationBeens, ArrayList<StaffSubmit> copyTo) {
        this.auditS = auditS;
        this.staffSubmits = staffSubmits;
        this.stationBeens = stationBeens;
        this.copyTo = copyTo;
    }
}
