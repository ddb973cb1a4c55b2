/*
 * Holds the two lists of a contact lookup result, staff members and departments, which LookList
 * wraps through Results. The getters hand back the stored list itself, not a copy, so a caller's
 * edits change this object.
 */
package com.example.jswcrm.json.look;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class LookContentList implements Serializable {

    private static final long serialVersionUID = -3813017950567269414L;
    //员工列表
    @Expose
    private  ArrayList<LookContentListStaff> staff;
    //部门列表
    @Expose
    private  ArrayList<LookContentListDepartment> department;

    public ArrayList<LookContentListStaff> getStaff() {
        return staff;
    }

    public void setStaff(ArrayList<LookContentListStaff> staff) {
        this.staff = staff;
    }

    public ArrayList<LookContentListDepartment> getDepartment() {
        return department;
    }

    public void setDepartment(ArrayList<LookContentListDepartment> department) {
        this.department = department;
    }
}
