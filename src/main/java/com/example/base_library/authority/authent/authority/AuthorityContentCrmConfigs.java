/*
 * Data class for the CRM settings inside AuthorityContent, bound from JSON through its setters.
 * Every field is a boxed or reference type with no initializer, so a key missing from the response
 * leaves it null. Several keys are declared as Object, so they hold whatever value type the parser
 * produces, and readers must check that type before casting.
 */
package com.example.base_library.authority.authent.authority;

import java.io.Serializable;
import java.util.List;

public class AuthorityContentCrmConfigs implements Serializable {

    private final static long serialVersionUID = -2575629970907439876L;
    private Boolean secondCustomer;//": true,
    /**
     * Declared as Object and sampled as false, so use an instanceof check before treating it as a
     * Boolean or a String.
     */
    private Object operationPostCode;//": false,
    /**
     * The sample value is null, so getOpenMinimumTime can return null, and unboxing it straight
     * into a boolean would throw NullPointerException.
     */
    private Boolean openMinimumTime;//": null,
    private Boolean businessAdd;//": false,
    /**
     * A boxed Integer, like minVisitTimes, so it is null when absent and needs a null check before
     * arithmetic.
     */
    private Integer miniWhenLong;
    private Object operationPersonUuid;//": false,
    private Boolean faceRecognition;//": false,
    private String companyUuid;//": "",
    /**
     * Declared as Object with a numeric sample, so read it through Number rather than assuming one
     * boxed class.
     */
    private Object sort;//": 2,
    private Object createdUid;//": 0,
    private Integer minVisitTimes;
    /**
     * The sample is an empty list, but an absent key gives null, so check both before iterating.
     */
    private List<AuthorityContentCrmConfigsModules> modules;//": [],
    private Object operationStaffUuid;//": false,

    public Boolean getSecondCustomer() {
        return secondCustomer;
    }

    public void setSecondCustomer(Boolean secondCustomer) {
        this.secondCustomer = secondCustomer;
    }

    public Object getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(Object operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public Boolean getOpenMinimumTime() {
        return openMinimumTime;
    }

    public void setOpenMinimumTime(Boolean openMinimumTime) {
        this.openMinimumTime = openMinimumTime;
    }

    public Boolean getBusinessAdd() {
        return businessAdd;
    }

    public void setBusinessAdd(Boolean businessAdd) {
        this.businessAdd = businessAdd;
    }

    public Integer getMiniWhenLong() {
        return miniWhenLong;
    }

    public void setMiniWhenLong(Integer miniWhenLong) {
        this.miniWhenLong = miniWhenLong;
    }

    public Object getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(Object operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public Boolean getFaceRecognition() {
        return faceRecognition;
    }

    public void setFaceRecognition(Boolean faceRecognition) {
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

    public Integer getMinVisitTimes() {
        return minVisitTimes;
    }

    public void setMinVisitTimes(Integer minVisitTimes) {
        this.minVisitTimes = minVisitTimes;
    }

    public List<AuthorityContentCrmConfigsModules> getModules() {
        return modules;
    }

    public void setModules(List<AuthorityContentCrmConfigsModules> modules) {
        this.modules = modules;
    }

    public Object getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(Object operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }

}
