/*
 * Holds one sales-detail record as private fields with matching getters and setters that store and
 * return values as given, with no defaults or checks.
 */
package com.example.jswcrm.json.saleDetailed;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the class members, so changing them
 * breaks reading of objects serialized before the change.
 */
public class SaleDetailedContent implements Serializable {

    private String customerUuid;
    private String productCode;
    private String channel;
    private String productName;
    /**
     * productImage is stored as given text; nothing here loads or checks it.
     */
    private String productImage;
    private String scaleArea;
    private String operationCompanyUuid;
    private String operationPostCode;
    /**
     * Typed as Object, so any value can be stored; test its runtime type with instanceof before
     * casting, or a ClassCastException follows.
     */
    private Object operationPostId;
    private String operationPersonUuid;
    /**
     * Long wrappers, not primitives, so these can be null; unboxing a null, as in long id =
     * getOperationDepartmentId(), throws NullPointerException.
     */
    private Long operationDepartmentId;
    private String operationDepartmentName;
    /**
     * The same null rule applies here: check before unboxing.
     */
    private Long operationUid;
    /**
     * createdTime and editTime are Longs with no unit fixed here; == on them tests object
     * identity, so compare with equals or unboxed values, since 1000L boxed twice need not be ==
     * to itself.
     */
    private Long createdTime;
    private Long editTime;

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getScaleArea() {
        return scaleArea;
    }

    public void setScaleArea(String scaleArea) {
        this.scaleArea = scaleArea;
    }

    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public Object getOperationPostId() {
        return operationPostId;
    }

    public void setOperationPostId(Object operationPostId) {
        this.operationPostId = operationPostId;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public Long getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Long operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public Long getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Long operationUid) {
        this.operationUid = operationUid;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getEditTime() {
        return editTime;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }
}
