package com.example.base_library.authority.business;

import java.io.Serializable;

/**
 * Company record from the business registry (the company the user founded, or one looked up by
 * name): keyNo is the registry key, operName the legal representative, econKind the kind of
 * enterprise, status its registry status, startDate the founding date in epoch milliseconds.
 * companyUUID is the platform's id of the company.
 */
public class BusinessCompanyContent implements Serializable {
    private static final long serialVersionUID = 684073157719533163L;
    private String companyUUID;
    private String keyNo;
    private String name;
    private String operName;
    private Long startDate;
    private String address;
    private String econKind;
    private String status;

    public String getCompanyUUID() {
        return companyUUID;
    }

    public void setCompanyUUID(String companyUUID) {
        this.companyUUID = companyUUID;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEconKind() {
        return econKind;
    }

    public void setEconKind(String econKind) {
        this.econKind = econKind;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
