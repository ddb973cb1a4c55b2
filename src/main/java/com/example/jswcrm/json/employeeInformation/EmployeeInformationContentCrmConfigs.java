/*
 * Carries CRM settings in a mutable holder: flags, counts, identifiers and a list of module
 * entries, each read and written through a matching getter and setter with no validation. Unset
 * booleans read false, unset ints read 0 and unset references read null. Callers therefore cannot
 * tell an absent value from a zero or false one.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeInformationContentCrmConfigs implements Serializable {

    /**
     * Stable serialization stamp. Keep it when adding fields if older serialized instances must
     * still load.
     */
    private static final long serialVersionUID = -908637703431523855L;

    private boolean openMinimumTime;
    private int minVisitTimes;
    private boolean businessAdd;
    private int miniWhenLong;
    private String operationPostCode;
    private String operationPersonUuid;
    private boolean faceRecognition;
    private String companyUuid;
    /**
     * Typed Object, so any value is accepted. Java serialization of this holder fails unless the
     * stored value is Serializable.
     */
    private Object sort;
    private int createdUid;
    /**
     * ArrayList is Serializable, but its elements must be Serializable too for the whole holder to
     * serialize.
     */
    private ArrayList<EmployeeInformationContentCrmConfigsModules> modules;
    private String operationStaffUuid;

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public boolean getOpenMinimumTime() {
        return openMinimumTime;
    }

    public void setOpenMinimumTime(boolean openMinimumTime) {
        this.openMinimumTime = openMinimumTime;
    }

    public boolean getBusinessAdd() {
        return businessAdd;
    }

    public void setBusinessAdd(boolean businessAdd) {
        this.businessAdd = businessAdd;
    }

    public int getMiniWhenLong() {
        return miniWhenLong;
    }

    public void setMiniWhenLong(int miniWhenLong) {
        this.miniWhenLong = miniWhenLong;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public boolean getFaceRecognition() {
        return faceRecognition;
    }

    public void setFaceRecognition(boolean faceRecognition) {
        this.faceRecognition = faceRecognition;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public int getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(int createdUid) {
        this.createdUid = createdUid;
    }

    public int getMinVisitTimes() {
        return minVisitTimes;
    }

    public void setMinVisitTimes(int minVisitTimes) {
        this.minVisitTimes = minVisitTimes;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * holder's list.
     */
    public ArrayList<EmployeeInformationContentCrmConfigsModules> getModules() {
        return modules;
    }

    /**
     * Keeps the caller's list instance rather than a copy, so later changes made by the caller
     * show through here.
     */
    public void setModules(ArrayList<EmployeeInformationContentCrmConfigsModules> modules) {
        this.modules = modules;
    }

    public String getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(String operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }



}
