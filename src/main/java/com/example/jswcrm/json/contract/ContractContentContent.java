package com.example.jswcrm.json.contract;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One contract.
 */
public class ContractContentContent implements Serializable {
    private static final long serialVersionUID = 966164658038911807L;
    @Expose
    private String uuid;
    @Expose
    private String no;
    @Expose
    private String title;
    @Expose
    private Double amount;
    @Expose
    private String auditStatus;
    @Expose
    private Long createdDate;
    @Expose
    private Long signingTime;
    @Expose
    private Long startTime;
    @Expose
    private Long endTime;
    @Expose
    private String operationName;
    @Expose
    private String operationStaffUuid;
    @Expose
    private String operationDepartmentName;
    @Expose
    private String partyACompanyUuid;
    @Expose
    private String partyACompanyName;
    @Expose
    private String partyAChargeName;
    @Expose
    private String partyBCompanyName;
    @Expose
    private String partyBChargeName;
    @Expose
    private ArrayList<String> attachments;
    @Expose
    private ArrayList<ContractContentContentProducts> products;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(Long signingTime) {
        this.signingTime = signingTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(String operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public String getPartyACompanyUuid() {
        return partyACompanyUuid;
    }

    public void setPartyACompanyUuid(String partyACompanyUuid) {
        this.partyACompanyUuid = partyACompanyUuid;
    }

    public String getPartyACompanyName() {
        return partyACompanyName;
    }

    public void setPartyACompanyName(String partyACompanyName) {
        this.partyACompanyName = partyACompanyName;
    }

    public String getPartyAChargeName() {
        return partyAChargeName;
    }

    public void setPartyAChargeName(String partyAChargeName) {
        this.partyAChargeName = partyAChargeName;
    }

    public String getPartyBCompanyName() {
        return partyBCompanyName;
    }

    public void setPartyBCompanyName(String partyBCompanyName) {
        this.partyBCompanyName = partyBCompanyName;
    }

    public String getPartyBChargeName() {
        return partyBChargeName;
    }

    public void setPartyBChargeName(String partyBChargeName) {
        this.partyBChargeName = partyBChargeName;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<ContractContentContentProducts> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ContractContentContentProducts> products) {
        this.products = products;
    }
}
