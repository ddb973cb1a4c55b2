/*
 * Holds one product under a distributor: product code, bar code, names, image, price, channel, the
 * customer, staff and department it belongs to, and audit fields. Every field carries @Expose, so
 * a Gson instance built with excludeFieldsWithoutExposeAnnotation maps all of them. It has the
 * same product fields as ClientProductContent plus companyUuid, without select, and its price is
 * an Integer instead of a double. Because of that, code that moves data between the two types must
 * convert price and handle null. Getters and setters are plain, with no checks or defaults.
 */
package com.example.jswcrm.json.distributor;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DistributorContentProducts implements Serializable {
    /**
     * Fixed version id keeps Java serialization of this class compatible across builds with the
     * same field layout.
     */
    private static final long serialVersionUID = -8048352089291251109L;
    @Expose
    private String customerUuid;
    @Expose
    private String staffUuid;
    @Expose
    private String personUuid;

    @Expose
    private String operationPostCode;
    @Expose
    private Integer operationDepartmentId;
    @Expose
    private String operationDepartmentName;
    /**
     * Boolean wrapper, so an absent value stays null; unboxing it directly throws
     * NullPointerException.
     */
    @Expose
    private Boolean simple;
    @Expose
    private String companyUuid;
    @Expose
    private Integer createdUid;
    @Expose
    private Integer lastModifiedUid;
    /**
     * Long rather than long, so an absent timestamp stays null rather than 0.
     */
    @Expose
    private Long createdDate;
    @Expose
    private Long lastModifiedDate;
    @Expose
    private String productName;
    @Expose
    private String productCatName;
    @Expose
    private String productCode;
    @Expose
    private String productBarCode;
    @Expose
    private String productImage;
    /**
     * Integer, unlike the double in ClientProductContent, so the value holds only whole numbers
     * and is null when absent. Passing it to code that expects a double needs a null check before
     * widening.
     */
    @Expose
    private Integer price;
    @Expose
    private String channel;

    public String getProductBarCode() {
        return productBarCode;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public String getPersonUuid() {
        return personUuid;
    }

    public void setPersonUuid(String personUuid) {
        this.personUuid = personUuid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public Integer getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Integer operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Integer getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(Integer lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public Boolean getSimple() {
        return simple;
    }

    public void setSimple(Boolean simple) {
        this.simple = simple;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public Integer getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(Integer createdUid) {
        this.createdUid = createdUid;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCatName() {
        return productCatName;
    }

    public void setProductCatName(String productCatName) {
        this.productCatName = productCatName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * May return null; unboxing to int without a check throws NullPointerException.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
