/*
 * Holds one product row tied to a customer, with price, catalogue names, image, owning staff,
 * department and audit fields. Each field except select carries @Expose, so a Gson instance built
 * with excludeFieldsWithoutExposeAnnotation reads and writes exactly those fields. select stays
 * local to the object and is never part of that exchange, which suits client-side state such as a
 * picked row in a list. Getters and setters are plain, except getSelect, which turns an unset flag
 * into false.
 */
package com.example.jswcrm.json.cproduct;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ClientProductContent implements Serializable {

    @Expose
    private String productCode;
    @Expose
    private String productBarCode;
    /**
     * Primitive double, so a missing price reads as 0.0 rather than null, and a zero price cannot
     * be told apart from an absent one.
     */
    @Expose
    private double price;
    @Expose
    private String productName;
    @Expose
    private String productCatName;
    @Expose
    private String productImage;
    @Expose
    private String customerUuid;
    @Expose
    private String channel;
    @Expose
    private String staffUuid;
    @Expose
    private String personUuid;
    @Expose
    private String operationPostCode;
    /**
     * Wrapper types here and below stay null when the source omits them, so unboxing them into
     * primitives throws NullPointerException on absent values.
     */
    @Expose
    private Integer operationDepartmentId;
    @Expose
    private String operationDepartmentName;
    /**
     * Long rather than long, so an absent timestamp stays null instead of becoming 0.
     */
    @Expose
    private Long createdDate;
    @Expose
    private Long lastModifiedDate;
    @Expose
    private Integer createdUid;
    @Expose
    private Integer lastModifiedUid;
    @Expose
    private Boolean simple;
    private Boolean select;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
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

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Integer getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(Integer createdUid) {
        this.createdUid = createdUid;
    }

    public Integer getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(Integer lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    public Boolean getSimple() {
        return simple;
    }

    public void setSimple(Boolean simple) {
        this.simple = simple;
    }

    /**
     * Maps null to false so callers can test the result directly; for a freshly parsed object
     * select is null and this returns false.
     */
    public Boolean getSelect() {
        return select==null?false:select;
    }

    /**
     * Accepts null, which later reads back as false through getSelect.
     */
    public void setSelect(Boolean select) {
        this.select = select;
    }
}
