/*
 * Describes one module entry of the CRM settings: its id, status, company and a nested module
 * object, with expiry date and operator id kept as untyped values. Accessors store and return
 * values unchanged.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentCrmConfigsModules implements Serializable {

    private static final long serialVersionUID = -7057442939508834094L;

    /**
     * Untyped, like expireDate. Anything stored here must be Serializable for the entry to
     * serialize, and callers must cast it on read.
     */
    private Object operationUid;
    private EmployeeInformationContentCrmConfigsModulesModule module;
    private Object expireDate;
    private String companyUuid;
    private int moduleId;
    /**
     * Plain int with no range check. It reads 0 when never set.
     */
    private int status;

    public Object getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Object operationUid) {
        this.operationUid = operationUid;
    }

    public EmployeeInformationContentCrmConfigsModulesModule getModule() {
        return module;
    }

    public void setModule(EmployeeInformationContentCrmConfigsModulesModule module) {
        this.module = module;
    }

    public Object getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Object expireDate) {
        this.expireDate = expireDate;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
