/*
 * Holds one company's CRM settings: feature flags, a minimum visit length and count, and operator
 * identifiers. Flags and counts are primitives, so a missing value reads as false or 0 instead of
 * null, and a caller cannot tell an absent setting from an explicit false or zero. Several
 * identifier fields are typed Object, so they keep whatever value type the populating code gives
 * them, and callers must check or cast before use. The class is a plain holder with no logic
 * between fields. Boolean getters use the get prefix rather than is.
 */
package com.example.jswcrm.json.crmSetting;

import java.io.Serializable;

public class CRMSettingContent implements Serializable{
    /**
     * Fixed version id, so Java serialization of this class stays compatible across builds as long
     * as the field layout is compatible.
     */
    private static final long serialVersionUID = 4676569896816530536L;
    /**
     * Object-typed, so readers must check the runtime type before casting.
     */
    private Object operationPostCode;
    private boolean openMinimumTime;
    private boolean businessAdd;
    /**
     * Defaults to 0 when never set; together with openMinimumTime it carries a minimum-duration
     * setting.
     */
    private int miniWhenLong;
    private Object operationPersonUuid;
    private boolean faceRecognition;
    private String companyUuid;
    private Object sort;
    private Object createdUid;
    /**
     * Defaults to 0 when never set.
     */
    private int minVisitTimes;
    private Object operationStaffUuid;

    public Object getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(Object operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    /**
     * Named get rather than is; bean-style tools expecting isOpenMinimumTime for a boolean may not
     * pair this with its setter.
     */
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

    public Object getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(Object operationPersonUuid) {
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

    public Object getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(Object createdUid) {
        this.createdUid = createdUid;
    }

    public int getMinVisitTimes() {
        return minVisitTimes;
    }

    public void setMinVisitTimes(int minVisitTimes) {
        this.minVisitTimes = minVisitTimes;
    }

    public Object getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(Object operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }
}
