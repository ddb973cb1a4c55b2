package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * One CRM module switched on for the company (element of crmConfigs.modules). moduleId and status
 * are ints, so they read 0 when the reply leaves them out.
 */
public class AuthorityContentCrmConfigsModules implements Serializable {
    private static final long serialVersionUID = -2396833974299800814L;
    private Object operationUid;
    private String companyUuid;
    private int moduleId;
    private int status;
    private Object expireDate;

    public Object getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Object operationUid) {
        this.operationUid = operationUid;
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

    public Object getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Object expireDate) {
        this.expireDate = expireDate;
    }
}
